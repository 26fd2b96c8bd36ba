/*
 * Wraps a UTF-8 reader over an internal asset; readAll drains it in 4096-character chunks, then
 * close releases it.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a text file from the internal assets.
 */
public class StringFileReader {
    private final BufferedReader reader;

    public StringFileReader(String path) {
        reader = new BufferedReader(Gdx.files.internal(path).reader("UTF-8"));
    }

    public String readAll() throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        // Each chunk appends only its n characters, so a short last read adds nothing stale from
        // the buffer.
        while ((n = reader.read(buffer)) != -1)
            text.append(buffer, 0, n);
        return text.toString();
    }

    public void close() throws IOException {
        reader.close();
    }
}
