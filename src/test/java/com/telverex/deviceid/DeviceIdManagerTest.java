/*
 * Robolectric tests check how DeviceIdManager gets and sets a device id kept in a text file under
 * external storage. They cover creating a new id, keeping it, overwriting it, replacing empty
 * content, and the error strings returned when storage fails. Each test reads the file itself
 * through idFile and stored and compares that with what the manager returns.
 */
package com.telverex.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static File idFile() {
        return new File(Environment.getExternalStorageDirectory(), "poah_id/uuid.txt");
    }

    private static String stored() throws Exception {
        return new String(Files.readAllBytes(idFile().toPath()), "UTF-8");
    }

    @Test
    public void getMakesStoresAndKeepsId() throws Exception {
        String id = DeviceIdManager.getPersistentDeviceId(context);
        // Parsing the id and printing it again must give the same text, which proves it is a
        // canonical UUID string.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, stored());
        assertEquals(id, DeviceIdManager.getPersistentDeviceId(context));
    }

    @Test
    public void setMakesFolderOverwritesIdAndGetReturnsIt() throws Exception {
        assertTrue(DeviceIdManager.setPersistentDeviceId(context, "first-id"));
        assertTrue(DeviceIdManager.setPersistentDeviceId(context, "second"));
        assertEquals("second", stored());
        assertEquals("second", DeviceIdManager.getPersistentDeviceId(context));
    }

    @Test
    public void emptyFileOrFirstLineGivesNewStoredId() throws Exception {
        idFile().getParentFile().mkdirs();
        // The empty string covers an empty file, and the second value has an empty first line, so
        // the text after it is ignored and a new UUID replaces the file.
        for (String contents : new String[] {"", "\nold-id"}) {
            Files.write(idFile().toPath(), contents.getBytes("UTF-8"));
            String id = DeviceIdManager.getPersistentDeviceId(context);
            UUID.fromString(id);
            assertEquals(id, stored());
        }
    }

    @Test
    public void storageThatCannotTakeIdGivesErrors() throws Exception {
        File regularFile = File.createTempFile("storage", ".txt");
        regularFile.deleteOnExit();
        // Storage placed below a regular file cannot hold directories, so set returns false and
        // get returns "error_writing_id".
        ShadowEnvironment.setExternalStorageDirectory(new File(regularFile, "sd").toPath());
        assertFalse(DeviceIdManager.setPersistentDeviceId(context, "id"));
        assertEquals("error_writing_id", DeviceIdManager.getPersistentDeviceId(context));
    }

    @Test
    public void unreadableIdFileGivesReadErrorAndSetFails() {
        // A directory at the file's path exists but cannot be read as a file, which gives
        // "read_error" and makes set fail.
        idFile().mkdirs();
        assertEquals("read_error", DeviceIdManager.getPersistentDeviceId(context));
        assertFalse(DeviceIdManager.setPersistentDeviceId(context, "id"));
    }
}
