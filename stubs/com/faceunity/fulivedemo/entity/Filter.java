// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): a beauty filter of the demo UI.
package com.faceunity.fulivedemo.entity;

public class Filter {
    public final String name;

    public Filter(String name) {
        this.name = name;
    }
}
