/*
 * Holds a rectangular GUI hit area placed by its centre. setPosition stores the centre and derives
 * integer edges from width and height, which contains then tests, so create sets the size before
 * the position.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;

public class GUIObject
{
    private short state;
    protected int id;
    private float x;
    private float y;

    public int width;
    public int height;
    public boolean enabled;

    protected int top;
    protected int right;
    protected int bottom;
    protected int left;

    public String text;
    public float scale = 1;
    public Bitmap[] frames;

    protected GUIObject(int id)
    {
        this.id = id;
    }

    public static GUIObject create(int id, String text, int x, int y, int w, int h)
    {
        GUIObject g = new GUIObject(id);
        g.width = w;
        g.height = h;
        g.setPosition(x, y);
        g.state = 3;
        g.enabled = true;
        g.text = text;
        return g;
    }

    public boolean contains(float x, float y)
    {
        // Strict comparisons leave the edge pixels out: with centre x 100 and width 50 the edges
        // are 75 and 125, and only 75 < x < 125 hits.
        return (x > left && x < right && y > top && y < bottom);
    }

    public void deallocate()
    {
        // Any exception while disposing, such as frames being null, is swallowed, and frames is
        // still cleared.
        try
        {
            for (int i = 0; i < frames.length; i++)
            {
                frames[i].dispose();
            }
        }
        catch (Exception e)
        {
        }
        frames = null;
    }

    public void setPosition(float x, float y)
    {
        this.x = x;
        this.y = y;
        left = (int) (x - width / 2);
        right = (int) (x + width / 2);
        top = (int) (y - height / 2);
        bottom = (int) (y + height / 2);
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    @Override
    public String toString()
    {
        return super.toString() + " ID : " + id;
    }
}
