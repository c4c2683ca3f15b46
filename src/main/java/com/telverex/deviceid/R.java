package com.telverex.deviceid;

public final class R {
    private R() {}
}
