/*
 * A Runnable that writes a Pixmap as a PNG to an absolute file path and then disposes the pixmap
 * and the writer.
 */
package com.taltavik.debug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.IOException;

class Screenshot implements Runnable {
    private Pixmap m_pixmap;
    private String m_filePath;

    @Override
    public void run() {
        // Always saves without flipping. m_pixmap and m_filePath must be set before run().
        savePng(false);
    }

    public void savePng(boolean flipY) {
        final PixmapIO.PNG writer = new PixmapIO.PNG();
        writer.setFlipY(flipY);
        try {
            writer.write(Gdx.files.absolute(m_filePath), m_pixmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Disposal still happens after an IOException, because the catch block only prints the
        // stack trace.
        m_pixmap.dispose();
        writer.dispose();

        // Once the pixmap is cleared, the instance needs a new pixmap before it can save again.
        m_pixmap = null;
    }
}
