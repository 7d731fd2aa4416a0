/*
 * Pairs two int arrays with index constants: each Name_attr constant is a position in the array
 * named Name. For example, SignInButton_scopeUris = 2 selects the third element of SignInButton.
 */
package app.gms.base.common.res;

public final class StyleableIds
{
  public static final int[] LoadingImageView;
  public static final int LoadingImageView_circleCrop = 0;
  public static final int LoadingImageView_imageAspectRatio = 1;
  public static final int LoadingImageView_imageAspectRatioAdjust = 2;
  public static final int[] SignInButton;
  public static final int SignInButton_buttonSize;
  public static final int SignInButton_colorScheme;
  public static final int SignInButton_scopeUris = 2;

  static
  {
    SignInButton_buttonSize = 0;
    SignInButton_colorScheme = 1;
    // final fixes only the array reference; the elements themselves can still be overwritten.
    LoadingImageView = new int[] { 2130837583, 2130837662, 2130837663 };
    SignInButton = new int[] { 2130837576, 2130837598, 2130837771 };
  }
}
