/*
 * Part of the stand-in for the Baidu search SDK, which is not served here: reads the places data
 * file that the stand-in suggestion and POI searches look up (system property places.file,
 * default stubs/places.json relative to the working directory).
 */
package com.baidu.mapapi.search.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Places {

    private Places() {
    }

    /** 每次检索都重新读取，测试改了文件或设置后立即生效 */
    public static List<JSONObject> load() {
        File file = new File(System.getProperty("places.file", "stubs/places.json"));
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<JSONObject> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                places.add(array.getJSONObject(i));
            }
            return places;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read places file " + file.getAbsolutePath(), e);
        }
    }
}
