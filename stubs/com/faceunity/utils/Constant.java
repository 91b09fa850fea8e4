// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): demo constants.
package com.faceunity.utils;

public class Constant {
    public static final long NANO_IN_ONE_MILLI_SECOND = 1000000L;
}
