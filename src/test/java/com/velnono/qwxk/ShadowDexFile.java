/*
 * Stands in for DexFile under Robolectric. entries walks every directory on the JVM class path and
 * turns each .class file into a dotted class name, which the router's initialisation can then
 * search. Jar entries on the class path are skipped. The constructor and close do nothing, so no
 * file is opened or held.
 */
package com.velnono.qwxk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host's part: under Robolectric there is no APK dex file, so ARouter.init lists the classes of
 * the class path's folders here to find the generated route classes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            if (root.isDirectory()) {
                walk(root, root, names);
            }
        }
        return Collections.enumeration(names);
    }

    private static void walk(File root, File file, List<String> out) {
        File[] children = file.listFiles();
        // listFiles returns null for a non-directory or an unreadable one, and that branch is
        // skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                walk(root, child, out);
            } else if (child.getName().endsWith(".class")) {
                // For a root of out/classes and a file out/classes/com/a/B.class, the relative
                // path is com/a/B.class, and removing the six characters of ".class" gives
                // com.a.B.
                String path = root.toURI().relativize(child.toURI()).getPath();
                out.add(path.substring(0, path.length() - 6).replace('/', '.'));
            }
        }
    }

    @Implementation
    protected void close() {
    }
}
