package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Points Remote Config at a file of server values, as -Dremoteconfig.file does. */
final class RemoteConfigFiles {

    private RemoteConfigFiles() {
    }

    /** The server holds these keys and values (key, value, key, value...). */
    static void serve(String... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /** The server can't be reached: every fetch fails. */
    static void unreachable() {
        System.clearProperty("remoteconfig.file");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
