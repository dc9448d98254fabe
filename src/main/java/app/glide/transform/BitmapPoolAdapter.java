/*
 * Adapts the decoder's provider callbacks onto two injected objects, forwarding each bitmap
 * request to the first and each array request to the second when it is present.
 */
package app.glide.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.engine.bitmap_recycle.d_2;

import decoder.GifDecoder;

/**
 * Supplies bitmaps from a bitmap pool and arrays from an optional array pool;
 * without an array pool, new arrays are allocated and returned arrays are dropped.
 */
public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
    private final d_2 bitmapPool;
    /**
     * May be null; every array method checks it before use and falls back to plain allocation or a
     * no-op.
     */
    private final b_2 arrayPool;

    public BitmapPoolAdapter(d_2 bitmapPool, b_2 arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.d(width, height, config);
    }

    @Override
    public byte[] getByteArray(int size) {
        // Without an array pool the caller gets a fresh zero-filled array of exactly size
        // elements.
        if (arrayPool == null)
            return new byte[size];

        return arrayPool.c(size, byte[].class);
    }

    @Override
    public void putByteArray(byte[] bytes) {
        // Arrays handed back with no pool are simply dropped, matching the allocation path above.
        if (arrayPool == null)
            return;

        arrayPool.put(bytes);
    }

    @Override
    public int[] getIntArray(int size) {
        if (arrayPool == null)
            return new int[size];

        return arrayPool.c(size, int[].class);
    }

    @Override
    public void putIntArray(int[] array) {
        if (arrayPool == null)
            return;

        arrayPool.put(array);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmapPool.b(bitmap);
    }
}
