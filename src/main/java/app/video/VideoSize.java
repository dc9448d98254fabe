/*
 * Immutable value holding a video's width, height, rotation in degrees and pixel width-to-height
 * ratio. toBundle writes the four fields under short radix-36 keys, and CREATOR reads them back,
 * using 0 for a missing int and 1 for a missing ratio. equals and hashCode both cover all four
 * fields.
 */
package app.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/**
 * Represents the size of a video, in pixels.
 */
public final class VideoSize implements Bundleable {

  /**
   * DEFAULT is 0 by 0 with rotation 0 and ratio 1.0, the same values CREATOR builds from an empty
   * Bundle.
   */
  public static final VideoSize DEFAULT =
      new VideoSize(/* width= */ 0, /* height= */ 0);

  public final int width;
  public final int height;
  public final int rotationDegrees;
  public final float pixelWidthHeightRatio;

  /** Creates an instance with the given {@code width} and {@code height}. */
  public VideoSize(int width, int height) {
    this(width, height, /* rotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1.0f);
  }

  /** Creates an instance with the given values. */
  public VideoSize(
      int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  private static String keyOf(int id) {
    // Character.MAX_RADIX is 36, so each field id becomes a short key; ids 0 to 3 give the strings
    // "0" to "3".
    return Integer.toString(id, Character.MAX_RADIX);
  }

  // Bundleable implementation.

  private static final int FIELD_WIDTH = 0;
  private static final int FIELD_HEIGHT = 1;
  /**
   * The field ids form the Bundle key format, so changing one makes toBundle and CREATOR disagree
   * with any Bundle already written.
   */
  private static final int FIELD_UNAPPLIED_ROTATION_DEGREES = 2;
  private static final int FIELD_PIXEL_WIDTH_HEIGHT_RATIO = 3;
  public static final Bundleable.Creator<VideoSize> CREATOR = bundle -> {
    int width = bundle.getInt(keyOf(FIELD_WIDTH), 0);
    int height = bundle.getInt(keyOf(FIELD_HEIGHT), 0);
    int unappliedRotationDegrees = bundle.getInt(keyOf(FIELD_UNAPPLIED_ROTATION_DEGREES), 0);
    // A missing ratio defaults to 1 rather than 0, which matches the two-argument constructor.
    float pixelWidthHeightRatio = bundle.getFloat(keyOf(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), 1);
    return new VideoSize(width , height, unappliedRotationDegrees, pixelWidthHeightRatio);
  };

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyOf(FIELD_WIDTH), width);
    bundle.putInt(keyOf(FIELD_HEIGHT), height);
    bundle.putInt(keyOf(FIELD_UNAPPLIED_ROTATION_DEGREES), rotationDegrees);
    bundle.putFloat(keyOf(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), pixelWidthHeightRatio);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof VideoSize) {
      VideoSize other = (VideoSize) obj;
      return width == other.width
          && height == other.height
          && rotationDegrees == other.rotationDegrees
          && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the 31-multiplier hash starting from 7, with the float contributing its raw bits. For
    // DEFAULT: 7 becomes 217, then 6727, then 208537, then 6464647, and adding 0x3F800000
    // (1065353216) for 1.0f gives 1071817863.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }
}
