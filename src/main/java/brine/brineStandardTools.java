/*
 * Holds a static lookup table for curve codes, used by the other brine classes: each row of CURVES
 * describes one code, and two parallel arrays give the ion formula weight and charge for codes
 * 14..90. brineListStruct lists its value fields in code order 3..92. ReadBrineDataXMLFile and
 * brineMapCSVFrame look up the mnemonic column to turn attribute or header names into codes.
 * setHeader uses the same codes for the non-curve fields. Nothing here changes after class
 * loading, so every lookup is a plain array index with a range check.
 */
package brine;

/**
 * Curve table shared by the brine and pc packages: the row index is the curve code, each row is
 * {type, mnemonic, name, unit}. Codes 3..92 are the data curves of brineListStruct, 14..53 the
 * cations and 54..90 the anions, whose formula weight and charge give the mg/l to meq/l factor.
 */
public class brineStandardTools {
  /**
   * The position of each row is its code, so inserting or reordering rows shifts every later code.
   * That breaks the FIELDS order in brineListStruct, the case numbers in setHeader and the code -
   * 14 offset of GM and VALENCE. Name lookups scan column 1 from the top and stop at the first
   * match, so a repeated mnemonic would hide the later row.
   */
  public static final String[][] CURVES = {
    {"KEY", "KEY", "Fluid Primary Key", "NONE"},  // 0
    {"SAMPLE", "DATE", "Date", "NONE"},
    {"FORMATION", "FORM", "Formation", "NONE"},
    {"DEPTH", "TOP", "Depth Top", "ft"},  // 3
    {"DEPTH", "BASE", "Depth Base", "ft"},
    {"DATA", "SPGR", "Specific Gravity", "NONE"},
    {"COND", "SIGMA", "Specific Conductivity", "mho"},
    {"PH", "PH", "PH", "NONE"},
    {"TEMP", "DEG", "Temperature (F)", "degrees F"},
    {"OHM", "OHM", "Resistivity (Rw)", "ohm"},
    {"OHM", "OHM75", "Resistivity at 75 deg", "ohm"},  // 10
    {"OHM", "OHME", "Estimated Rw", "ohm"},
    {"DATA", "ALKNTY", "Alkalinity", "mg/l"},
    {"DATA", "NTU", "Turbidity", "NTU"},
    {"COMP", "Li", "Lithium", "mg/l"},  // 14
    {"COMP", "Na", "Sodium", "mg/l"},
    {"COMP", "K", "Potassium", "mg/l"},
    {"COMP", "Rb", "Rubidium", "mg/l"},
    {"COMP", "Cs", "Cesium", "mg/l"},
    {"COMP", "Na_K", "Sodium Potassium", "mg/l"},
    {"COMP", "Be", "Beryllium", "mg/l"},  // 20
    {"COMP", "Mg", "Magnesium", "mg/l"},
    {"COMP", "Ca", "Calcium", "mg/l"},
    {"COMP", "Sr", "Strontium", "mg/l"},
    {"COMP", "Ba", "Barium", "mg/l"},
    {"COMP", "CrII", "Chromium (II) chromous", "mg/l"},
    {"COMP", "CrIII", "Chromium (III) chromic", "mg/l"},
    {"COMP", "MnII", "Manganese (II) manganous", "mg/l"},
    {"COMP", "MnIII", "Manganese (III) manganic", "mg/l"},
    {"COMP", "FeII", "Iron (II) ferrous", "mg/l"},
    {"COMP", "FeIII", "Iron (III) ferric", "mg/l"},  // 30
    {"COMP", "CoII", "Cobalt (II) cobaltous", "mg/l"},
    {"COMP", "CoIII", "Cobalt (III) cobaltic", "mg/l"},
    {"COMP", "NiII", "Nickel (II) nickelous", "mg/l"},
    {"COMP", "NiIII", "Nickel (III) nickelic", "mg/l"},
    {"COMP", "Cu", "Copper (I) cuprous", "mg/l"},
    {"COMP", "CuII", "Copper (II) cupric", "mg/l"},
    {"COMP", "Ag", "Silver", "mg/l"},
    {"COMP", "Au", "Gold aurous", "mg/l"},
    {"COMP", "AuIII", "Gold (III) auric", "mg/l"},
    {"COMP", "Zn", "Zinc", "mg/l"},  // 40
    {"COMP", "Cd", "Cadmium", "mg/l"},
    {"COMP", "Hg", "Mercury (I) mercurous", "mg/l"},
    {"COMP", "HgII", "Mercury (II) mercuric", "mg/l"},
    {"COMP", "Al", "Aluminum", "mg/l"},
    {"COMP", "SbIII", "Antimony (III) antimonous", "mg/l"},
    {"COMP", "SbV", "Antimony (V) antimonic", "mg/l"},
    {"COMP", "BiIII", "Bismuth (III) bismuthous", "mg/l"},
    {"COMP", "BiV", "Bismuth (V) bismuthic", "mg/l"},
    {"COMP", "SnII", "Tin (II) stannous", "mg/l"},
    {"COMP", "SnIV", "Tin (IV) stannic", "mg/l"},  // 50
    {"COMP", "PbII", "Lead (II) plumbous", "mg/l"},
    {"COMP", "PbIV", "Lead (IV) plumbic", "mg/l"},
    {"COMP", "NH4", "Ammonium", "mg/l"},
    {"COMP", "F", "Floride", "mg/l"},  // 54
    {"COMP", "Cl", "Chloride", "mg/l"},
    {"COMP", "Br", "Bromide", "mg/l"},
    {"COMP", "I", "Iodine", "mg/l"},
    {"COMP", "OH", "Hydroxide", "mg/l"},
    {"COMP", "BO3", "Borate", "mg/l"},
    {"COMP", "CO3", "Carbonate", "mg/l"},  // 60
    {"COMP", "HCO3", "Bicarbonate", "mg/l"},
    {"COMP", "ClO", "Hypochlorite", "mg/l"},
    {"COMP", "ClO2", "Chlorite", "mg/l"},
    {"COMP", "ClO3", "Chlorate", "mg/l"},
    {"COMP", "ClO4", "Per chlorate", "mg/l"},
    {"COMP", "CN", "Cyanide", "mg/l"},
    {"COMP", "NCO", "Cyanate", "mg/l"},
    {"COMP", "OCN", "Isocyanate", "mg/l"},
    {"COMP", "SCN", "Thicyanite", "mg/l"},
    {"COMP", "N", "Nitride", "mg/l"},  // 70
    {"COMP", "N3", "Azide", "mg/l"},
    {"COMP", "NO2", "Nitrite", "mg/l"},
    {"COMP", "NO3", "Nitrate", "mg/l"},
    {"COMP", "CrO4", "Chromate", "mg/l"},
    {"COMP", "Cr2O7", "Dichromate", "mg/l"},
    {"COMP", "MnO4", "Permanganate", "mg/l"},
    {"COMP", "P", "Phosphide", "mg/l"},
    {"COMP", "PO3", "Phosphite", "mg/l"},
    {"COMP", "PO4", "Phosphate", "mg/l"},
    {"COMP", "HPO4", "Monohydrogen Phosphate", "mg/l"},  // 80
    {"COMP", "H2PO4", "Dihydrogen Phosphate", "mg/l"},
    {"COMP", "As", "Arsinide", "mg/l"},
    {"COMP", "Se", "Selenide", "mg/l"},
    {"COMP", "S", "Sulfide", "mg/l"},
    {"COMP", "HS", "Hydrogen Sulfide", "mg/l"},
    {"COMP", "SO3", "Sulphite", "mg/l"},
    {"COMP", "HSO3", "Hydrogen Sulphite", "mg/l"},
    {"COMP", "S2O3", "Thiosulphate", "mg/l"},
    {"COMP", "SO4", "Sulfate", "mg/l"},
    {"COMP", "HSO4", "Bisulfate", "mg/l"},  // 90
    {"DATA", "SOLID", "Total Solids", "mg/l"},  // 91
    {"DATA", "TDS", "Total Solids Computed", "mg/l"},
    {"LOC", "NAME", "Well Name", "NONE"},  // 93
    {"LOC", "API", "API-Number", "NONE"},
    {"LOC", "FIELD", "Field", "NONE"},
    {"LOC", "LOC", "Location", "NONE"},
    {"LOC", "COUNTY", "County", "NONE"},
    {"LOC", "STATE", "State", "NONE"},
    {"LOC", "LAT", "Latitude", "deg"},
    {"LOC", "LONG", "Longitude", "deg"},  // 100
    {"ELEV", "KB", "Kelly Bushing", "ft"},
    {"ELEV", "GL", "Ground Level", "ft"},
    {"ELEV", "DF", "Derrick Floor", "ft"},
    {"ELEV", "TGT", "TGT", "ft"},
    {"SAMPLE", "SRC", "source", "NONE"}
  };

  // Formula weight (g/mol) and charge magnitude of the ions, indexed by code - 14
  private static final double[] GM = {
    6.94, 22.99, 39.098, 85.468, 132.905, 22.99, 9.012, 24.305, 40.08, 87.62,   // 14 Li .. 23 Sr
    137.33, 51.996, 51.996, 54.938, 54.938, 55.845, 55.845, 58.933, 58.933,     // 24 Ba .. 32 CoIII
    58.693, 58.693, 63.546, 63.546, 107.868, 196.967, 196.967, 65.38, 112.414,  // 33 NiII .. 41 Cd
    200.59, 200.59, 26.982, 121.76, 121.76, 208.98, 208.98, 118.71, 118.71,     // 42 Hg .. 50 SnIV
    207.2, 207.2, 18.04,                                                        // 51 PbII .. 53 NH4
    18.998, 35.45, 79.904, 126.904, 17.007, 58.81, 60.01, 61.02, 51.45, 67.45,  // 54 F .. 63 ClO2
    83.45, 99.45, 26.018, 42.017, 42.017, 58.078, 14.007, 42.021, 46.005,       // 64 ClO3 .. 72 NO2
    62.004, 115.992, 215.985, 118.934, 30.974, 78.971, 94.971, 95.979, 96.987,  // 73 NO3 .. 81 H2PO4
    74.922, 78.971, 32.06, 33.068, 80.057, 81.065, 112.117, 96.06, 97.067       // 82 As .. 90 HSO4
  };
  /**
   * Entry i belongs to code i + 14, the same as GM, so both arrays must keep 77 entries (codes
   * 14..90) and stay in step. For example, code 89 (SO4) reads VALENCE[75] = 2 and GM[75] = 96.06,
   * so 192.12 mg/l of sulfate gives 192.12 * 2 / 96.06 = 4 meq/l.
   */
  private static final int[] VALENCE = {
    1, 1, 1, 1, 1, 1, 2, 2, 2, 2,
    2, 2, 3, 2, 3, 2, 3, 2, 3,
    2, 3, 1, 2, 1, 1, 3, 2, 2,
    1, 2, 3, 3, 5, 3, 5, 2, 4,
    2, 4, 1,
    1, 1, 1, 1, 1, 3, 2, 1, 1, 1,
    1, 1, 1, 1, 1, 1, 3, 1, 1,
    1, 2, 2, 1, 3, 3, 3, 2, 1,
    3, 2, 2, 1, 2, 1, 2, 2, 1
  };

  /** Formula weight in g/mol of the ion with this curve code, 0 outside 14..90. */
  public static double getGMperMole(int code) {
    // The range check keeps the code - 14 index inside GM. Calcium, code 22, reads GM[8] = 40.08,
    // while code 91 (SOLID) or any non-ion code gets 0.0.
    return (code >= 14 && code <= 90) ? GM[code - 14] : 0.0;
  }

  /** Magnitude of the ion's charge, 1 outside 14..90 (callers divide by it). */
  public static int getValence(int code) {
    // Returns 1 outside the range so that dividing by the result leaves a value unchanged instead
    // of dividing by zero. Code 22 reads VALENCE[8] = 2, so 100 mg/l of calcium is 100 * 2 / 40.08
    // ≈ 4.99 meq/l.
    return (code >= 14 && code <= 90) ? VALENCE[code - 14] : 1;
  }
}
