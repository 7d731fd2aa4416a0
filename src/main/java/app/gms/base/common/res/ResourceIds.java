/*
 * Holds int identifiers named after sign-in button and related graphics as public static final
 * fields. Most of them are initialized inline and are compile-time constants. Five are blank
 * finals assigned in the static block instead.
 */
package app.gms.base.common.res;

public final class ResourceIds
{
  /**
   * This is a blank final, not a constant variable, so its value is read at runtime after class
   * initialization rather than inlined into other classes. It also cannot be used as a switch case
   * label.
   */
  public static final int common_full_open_on_phone;
  public static final int common_google_signin_btn_icon_dark;
  public static final int common_google_signin_btn_icon_dark_focused = 2131099755;
  public static final int common_google_signin_btn_icon_dark_normal = 2131099756;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131099757;
  public static final int common_google_signin_btn_icon_disabled = 2131099758;
  public static final int common_google_signin_btn_icon_light;
  public static final int common_google_signin_btn_icon_light_focused = 2131099760;
  public static final int common_google_signin_btn_icon_light_normal = 2131099761;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131099762;
  public static final int common_google_signin_btn_text_dark;
  public static final int common_google_signin_btn_text_dark_focused = 2131099764;
  public static final int common_google_signin_btn_text_dark_normal = 2131099765;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131099766;
  public static final int common_google_signin_btn_text_disabled = 2131099767;
  public static final int common_google_signin_btn_text_light;
  public static final int common_google_signin_btn_text_light_focused = 2131099769;
  public static final int common_google_signin_btn_text_light_normal = 2131099770;
  public static final int common_google_signin_btn_text_light_normal_background = 2131099771;
  public static final int googleg_disabled_color_18 = 2131099801;
  public static final int googleg_standard_color_18 = 2131099802;

  /**
   * Each blank final must be assigned exactly once here, or the class will not compile.
   */
  static
  {
    common_full_open_on_phone = 2131099753;
    common_google_signin_btn_icon_dark = 2131099754;
    common_google_signin_btn_icon_light = 2131099759;
    common_google_signin_btn_text_dark = 2131099763;
    common_google_signin_btn_text_light = 2131099768;
  }
}
