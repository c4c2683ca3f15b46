/*
 * Keeps a random UUID as a device identifier in a text file under a fixed directory on shared
 * external storage, so later calls can read the same value back. getPersistentDeviceId reads the
 * file's first line and, when the file is missing or that line is empty, generates a UUID and
 * passes it to setPersistentDeviceId to write. Failures come back as fixed marker strings rather
 * than exceptions, so callers must tell those apart from real IDs.
 */
package com.telverex.deviceid;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class DeviceIdManager {
    private static final String TAG = "DeviceIdManager";
    private static final String DIRECTORY_NAME = "poah_id";
    private static final String FILE_NAME = "uuid.txt";
    
    /**
     * Returns the stored first line, a fresh UUID once it is written, "error_writing_id" when
     * writing fails, or "read_error" when reading throws; the context is only passed along.
     */
    public static String getPersistentDeviceId(Context context) {
        File directory = new File(Environment.getExternalStorageDirectory(), DIRECTORY_NAME);
        File file = new File(directory, FILE_NAME);
        
        Log.i(TAG, "Looking for file: " + file.getAbsolutePath());
        
        try {
            if (file.exists()) {
                Log.i(TAG, "Found existing ID file");
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String id = reader.readLine();
                reader.close();
                
                // A null line means an empty file; both that and an empty first line fall through
                // to regeneration, which overwrites the file.
                if (id != null && !id.isEmpty()) {
                    Log.i(TAG, "Loaded existing ID: " + id);
                    return id;
                }
            }
            
            // If we get here, either the file doesn't exist or it holds no ID
            String newId = UUID.randomUUID().toString();
            Log.i(TAG, "Generated new ID: " + newId);
            if (setPersistentDeviceId(context, newId)) {
                return newId;
            } else {
                // If we couldn't write to the file but have a valid UUID,
                // return an error to indicate this exact problem
                return "error_writing_id";
            }
        } catch (IOException e) {
            Log.e(TAG, "Error reading device ID", e);
            return "read_error";
        }
    }
    
    /**
     * Returns false, after logging the cause, if the directory cannot be created or the write
     * throws.
     */
    public static boolean setPersistentDeviceId(Context context, String id) {
        File directory = new File(Environment.getExternalStorageDirectory(), DIRECTORY_NAME);
        if (!directory.exists()) {
            boolean success = directory.mkdirs();
            if (!success) {
                Log.e(TAG, "Failed to create directory: " + directory.getAbsolutePath());
                return false;
            }
        }
        
        File file = new File(directory, FILE_NAME);
        
        try {
            // Truncating rather than appending leaves only this id, without a newline, which
            // readLine still returns whole.
            FileWriter writer = new FileWriter(file, false);  // false to overwrite
            writer.write(id);
            writer.close();
            Log.i(TAG, "Successfully wrote ID to file: " + file.getAbsolutePath());
            
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error writing device ID", e);
            return false;
        }
    }
}
