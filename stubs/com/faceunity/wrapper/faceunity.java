// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the native wrapper class; only its load flag is used.
package com.faceunity.wrapper;

public class faceunity {
    public static class LoadConfig {
        // Read by the app to make sure the class is initialised before it sets sLoadedLibrary.
        public static Object initTrigger = LoadConfig.class;
        // Set by the app through reflection once it has loaded the native libraries itself.
        private static boolean sLoadedLibrary = false;
    }
}
