package pc;

/**
 * Colours of pcPlotUtility's colour codes _RED (0) .. _BLACK (42), X11 colour values.
 */
public class pcPlotConstants {
  // {red, green, blue}, one row per colour code in code order
  private static final int[][] RGB = {
    {255,   0,   0},  // _RED
    {165,  42,  42},  // _BROWN
    {160,  82,  45},  // _SIENNA
    {222, 184, 135},  // _BURLYWOOD
    {210, 180, 140},  // _TAN
    {250, 128, 114},  // _SALMON
    {255,  69,   0},  // _ORANGE_RED_1
    {255, 140,   0},  // _DARK_ORANGE
    {255, 165,   0},  // _ORANGE
    {255, 215,   0},  // _MIDDLE_YELLOW
    {205, 205,   0},  // _DARKER_YELLOW
    {255, 255,   0},  // _YELLOW
    {173, 255,  47},  // _GREEN_YELLOW
    {154, 205,  50},  // _YELLOW_GREEN
    {152, 251, 152},  // _PALE_GREEN
    {144, 238, 144},  // _LIGHT_GREEN
    {  0, 255,   0},  // _GREEN
    {124, 252,   0},  // _LAWN_GREEN
    { 34, 139,  34},  // _FOREST_GREEN
    {107, 142,  35},  // _OLIVE_DRAB
    { 64, 224, 208},  // _TURQUOISE
    {127, 255, 212},  // _AQUAMARINE_1
    {102, 205, 170},  // _AQUAMARINE_3
    { 69, 139, 116},  // _AQUAMARINE_4
    {  0, 205, 205},  // _MIDDLE_CYAN
    {  0, 255, 255},  // _CYAN
    {135, 206, 235},  // _SKY_BLUE
    {  0, 191, 255},  // _DEEP_SKY_BLUE_1
    {  0, 178, 238},  // _DEEP_SKY_BLUE_2
    {  0,   0, 205},  // _MIDDLE_BLUE
    { 65, 105, 225},  // _ROYAL_BLUE
    {  0,   0, 255},  // _BLUE
    {255, 182, 193},  // _LIGHT_PINK
    {255, 105, 180},  // _HOT_PINK
    {255,  20, 147},  // _DEEP_PINK
    {255, 128, 255},  // _LIGHT_MAGENTA
    {255,   0, 255},  // _MAGENTA
    {238, 130, 238},  // _VIOLET
    {148,   0, 211},  // _DARK_VIOLET
    {229, 229, 229},  // _GREY_90
    {190, 190, 190},  // _GREY
    {127, 127, 127},  // _GREY_50
    {  0,   0,   0}   // _BLACK
  };

  /**
   * Returns {red, green, blue} of a pcPlotUtility colour code.
   */
  public static int[] getRGB(int colour) {
    return RGB[colour].clone();
  }
}
