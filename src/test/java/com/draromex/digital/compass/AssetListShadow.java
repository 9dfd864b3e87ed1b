/*
 * Replaces the asset listing on the Android versions named in @Implements, keeping Robolectric's
 * own lookup and reshaping only its result.
 */
package com.draromex.digital.compass;

import android.content.res.AssetManager;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Robolectric's AssetManager.list names every file under the folder by its path ("a/b.png"), where
 * Android names the folder's own children ("a"), sorted. This cuts each name at its first '/'.
 * Registered for all tests and the start in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
public class AssetListShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // A missing folder's null passes through unchanged.
        if (names == null) return null;
        TreeSet<String> children = new TreeSet<>();
        // Limit 2 keeps the part before the first '/'; the TreeSet drops repeats and sorts, so
        // "a/b.png", "a/c.png" and "d.txt" give "a" and "d.txt".
        for (String name : names) children.add(name.split("/", 2)[0]);
        return children.toArray(new String[0]);
    }
}
