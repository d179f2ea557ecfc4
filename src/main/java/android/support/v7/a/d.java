/*
 * Holds 62 named int constants and nothing else, read by name from elsewhere. Most names pair a
 * base with a _dark and a _light suffix, and a few stand alone. The values do not follow field
 * order. They fall in two ranges, 2131427329 to 2131427524 and 2131427537 to 2131427547, and no
 * two fields share a value.
 */
package android.support.v7.a;

/**
 * There is no instance state. Every member is a static compile-time constant, so the compiler
 * copies the literal into each class that reads it. A changed value only takes effect once those
 * classes are recompiled.
 */
public final class d
{
  /**
   * In each _dark/_light pair the two values are consecutive, and the _dark one is one lower. For
   * example, 2131427537 pairs with 2131427538.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131427537;
  public static final int abc_background_cache_hint_selector_material_light = 2131427538;
  public static final int abc_input_method_navigation_guard = 2131427329;
  public static final int abc_primary_text_disable_only_material_dark = 2131427539;
  public static final int abc_primary_text_disable_only_material_light = 2131427540;
  public static final int abc_primary_text_material_dark = 2131427541;
  public static final int abc_primary_text_material_light = 2131427542;
  /**
   * This name has no _dark/_light pair. Its three suffixed relatives sit in the other range, at
   * 2131427330 through 2131427332.
   */
  public static final int abc_search_url_text = 2131427543;
  public static final int abc_search_url_text_normal = 2131427330;
  public static final int abc_search_url_text_pressed = 2131427331;
  public static final int abc_search_url_text_selected = 2131427332;
  public static final int abc_secondary_text_material_dark = 2131427544;
  public static final int abc_secondary_text_material_light = 2131427545;
  public static final int accent_material_dark = 2131427333;
  public static final int accent_material_light = 2131427334;
  public static final int background_floating_material_dark = 2131427340;
  public static final int background_floating_material_light = 2131427341;
  public static final int background_material_dark = 2131427342;
  public static final int background_material_light = 2131427343;
  public static final int bright_foreground_disabled_material_dark = 2131427350;
  public static final int bright_foreground_disabled_material_light = 2131427351;
  public static final int bright_foreground_inverse_material_dark = 2131427352;
  public static final int bright_foreground_inverse_material_light = 2131427353;
  public static final int bright_foreground_material_dark = 2131427354;
  public static final int bright_foreground_material_light = 2131427355;
  public static final int button_material_dark = 2131427358;
  public static final int button_material_light = 2131427359;
  public static final int dim_foreground_disabled_material_dark = 2131427389;
  public static final int dim_foreground_disabled_material_light = 2131427390;
  public static final int dim_foreground_material_dark = 2131427391;
  public static final int dim_foreground_material_light = 2131427392;
  public static final int highlighted_text_material_dark = 2131427412;
  public static final int highlighted_text_material_light = 2131427413;
  public static final int hint_foreground_material_dark = 2131427414;
  public static final int hint_foreground_material_light = 2131427415;
  public static final int link_text_material_dark = 2131427445;
  public static final int link_text_material_light = 2131427446;
  /**
   * The material_blue_grey and material_deep_teal entries are single names numbered back to back,
   * 2131427452 through 2131427456.
   */
  public static final int material_blue_grey_800 = 2131427452;
  public static final int material_blue_grey_900 = 2131427453;
  public static final int material_blue_grey_950 = 2131427454;
  public static final int material_deep_teal_200 = 2131427455;
  public static final int material_deep_teal_500 = 2131427456;
  public static final int primary_dark_material_dark = 2131427488;
  public static final int primary_dark_material_light = 2131427489;
  public static final int primary_material_dark = 2131427490;
  public static final int primary_material_light = 2131427491;
  public static final int primary_text_default_material_dark = 2131427492;
  public static final int primary_text_default_material_light = 2131427493;
  public static final int primary_text_disabled_material_dark = 2131427494;
  public static final int primary_text_disabled_material_light = 2131427495;
  public static final int ripple_material_dark = 2131427498;
  public static final int ripple_material_light = 2131427499;
  public static final int secondary_text_default_material_dark = 2131427508;
  public static final int secondary_text_default_material_light = 2131427509;
  public static final int secondary_text_disabled_material_dark = 2131427510;
  public static final int secondary_text_disabled_material_light = 2131427511;
  public static final int switch_thumb_disabled_material_dark = 2131427521;
  public static final int switch_thumb_disabled_material_light = 2131427522;
  /**
   * This pair sits at 2131427546 and 2131427547 in the upper range, not beside
   * switch_thumb_disabled and switch_thumb_normal in the lower one.
   */
  public static final int switch_thumb_material_dark = 2131427546;
  public static final int switch_thumb_material_light = 2131427547;
  public static final int switch_thumb_normal_material_dark = 2131427523;
  public static final int switch_thumb_normal_material_light = 2131427524;
}
