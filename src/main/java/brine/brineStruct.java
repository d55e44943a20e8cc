package brine;

/**
 * One well's brine sample record: header and lab strings, measured values as doubles, and a
 * display string for most measurements. Measured doubles start at dNULL, so "not measured" can be
 * told apart from a real zero.
 */
public class brineStruct {
	
  // Constant NULL Value
  public static final double dNULL = -999.95;
  
  public String sKID = "";                   // Native Key Identification
  
  public String sKEY = "";                   // Database Unique Key Identification
  
  public String sAPI = "";                   // API Number
  
  public String sName = "";                  // Name of the Well
  
  /**
   * Location and elevation doubles start at 0.0, not dNULL, so an unset value here reads the same
   * as a real zero.
   */
  public double dLatitude = 0.0;             // Latitude of the Well
  
  public double dLongitude = 0.0;            // Longitude of the Well
  
  public String sField = "";                 // Field Name for the Well
  
  public String sCounty = "";                // County Name for the Well
  
  public String state = "";                  // State Name for the Well
  
  public String sLocation = "";              // Location Name for the Well (Can be left blank)
  
  public double dKB = 0.0;                   // Kelly Bushing Elevation for the Well
  
  public double dGL = 0.0;                   // Ground Level Elevation for the Well
  
  public double dDF = 0.0;                   // Derrick Floor Elevation for the Well
  
  public double dTGT = 0.0;                  // Total Gross Depth for the Well (TVD in feet)    
  
  public String source = "";                 // Source of Data (Reference)
  
  public String sRecovery = "";              // Report Number for the Data
  
  public String sLab = "";                   // Name of Lab which generated the data
  
  public String sAddress = "";               // Street Address of the Lab
  
  public String sCity = "";                  // Name of the City where the Lab is located
  
  public String state_lab = "";              // State where the Lab is located
  
  public String zipcode = "";                // Zip Code of the Lab facility
  
  public String sFORM = "";                  // Formation the Data was taken from
  
  public String sAGE = "";                   // Age for the Formation the data was taken from
  
  /**
   * The interval and every measurement below default to dNULL; test for "no value" by comparing
   * against dNULL, not against zero.
   */
  public double dTOP = dNULL;                // Top of the Interval from which the data was taken
  
  public double dBASE = dNULL;               // Base of the Interval from which the data was taken
  
  public double dSPGR = dNULL;               // Fluid Specific Gravity
  
  public double dSIGMA = dNULL;              // Fluid Surface Tension
  
  public double dPH = dNULL;                 // Fluid pH
  
  public double dDEG = dNULL;                // Fluid Degrees
  
  public double dOHM = dNULL;                // Fluid 25 Ohm Resistance
  
  public double dOHM75 = dNULL;              // Fluid 75 Ohm Resistance
  
  public double dOHME = dNULL;               // Fluid Ohm-Equivalent Resistance
  
  public double degF = dNULL;                // Fluid Temperature of Measurement - F
  
  public double degC = dNULL;                // Fluid Temperature of Measurement - C
  
  public double degi = dNULL;                // Fluid Initial Temperature (Top Hole)
  
  public double degf = dNULL;                // Fluid Final Temperature (Bottom Hole)
  
  public double dega = dNULL;                // Mean Temperature of the Fluid
  
  public double dPSI = dNULL;                // Fluid Pressure of Measurement - PSI
  
  public double dPSIi = dNULL;               // Fluid Initial Pressure (Top Hole)
  
  public double dPSIf = dNULL;               // Fluid Final Pressure (Bottom Hole)
  
  public double dTDSe = dNULL;               // Fluid TDS recorded from the Well - ppm
  
  public double dTDSc = dNULL;               // Fluid TDS computed from the Fluid Chemistry - ppm
  
  public double dNTU = dNULL;                // Fluid NTU
  
  public double dmV = dNULL;                 // Fluid mV

  public double dSALNTY = dNULL;             // Fluid Salinity
  
  public double dALKNTY = dNULL;             // Fluid Alkalinity
  
  public double dHARDNESS = dNULL;           // Fluid Hardness
  
  public double dRATIO = dNULL;              // Fluid Cross Ratio - Na/Cl   
  
  public double dFLUID = dNULL;              // Fluid Charge Balance Percent Error
  
  /**
   * The string fields are kept apart from the matching doubles; nothing in this class keeps the
   * two in step.
   */
  public String sSPGR = "";                  // Fluid Specific Gravity String
  
  public String sSIGMA = "";                 // Fluid Surface Tension String
  
  public String sPH = "";                    // Fluid pH String
  
  public String sDEG = "";                   // Fluid Degrees String
  
  public String sOHM = "";                   // Fluid 25 Ohm Resistance String
  
  public String sOHM75 = "";                 // Fluid 75 Ohm Resistance String
  
  public String sOHME = "";                  // Fluid Ohm-Equivalent Resistance String
  
  public String sDegF = "";                  // Fluid Temperature of Measurement - F
  
  public String sDegC = "";                  // Fluid Temperature of Measurement - C
  
  public String sDegi = "";                  // Fluid Initial Temperature (Top Hole)
  
  public String sDegf = "";                  // Fluid Final Temperature (Bottom Hole)
  
  public String sDega = "";                  // Mean Temperature String of the Fluid
  
  public String sPSI = "";                   // Fluid Pressure of Measurement String - PSI
  
  public String sPSIi = "";                  // Fluid Initial Pressure (Top Hole) String
  
  public String sPSIf = "";                  // Fluid Final Pressure (Bottom Hole) String
  
  public String sTDS = "";                   // Fluid TDS recorded from the Well String - ppm
  
  public String sTDSe = "";                  // Fluid TDSe String
  
  public String sTDSc = "";                  // Fluid TDSc String
  
  public String sNTU = "";                   // Fluid NTU String 
  
  public String smV = "";                    // Fluid mV String

  public String sSALNTY = "";                // Fluid Salinity String 

  public String sALKNTY = "";                // Fluid Alkalinity String

  public String sHARDNESS = "";              // Fluid Hardness String

  public String sRATIO = "";                 // Fluid Cross Ratio String

  public String sFLUID = "";                 // Fluid Charge Balance String

  
  // Anions/Cations

  public double dLI = dNULL;            
  
  /**
   * Each ion is a separate double defaulting to dNULL; index constants for these columns live in
   * brinePanel, in this same order.
   */
  public double dNA = dNULL; 
  
  public double dK = dNULL;                   

  public double dRB = dNULL;                   

  public double dCS = dNULL;                   

  public double dNA_K = dNULL;                   
  
  public double dBE = dNULL;                   
  
  public double dMG = dNULL;                   

  public double dCA = dNULL;                   

  public double dSR = dNULL;                   

  public double dBA = dNULL;                   
  
  /**
   * A suffix such as _II or _III names the oxidation state, so one element can carry a separate
   * value per state.
   */
  public double dCR_II = dNULL;              // Oxidation State - 2        
  
  public double dCR_III = dNULL;             // Oxidation State - 3
  
  public double dMN_II = dNULL;              // Oxidation State - 2        
  
  public double dMN_III = dNULL;             // Oxidation State - 3
  
  public double dFE_II = dNULL;              // Oxidation State - 2        
  
  public double dFE_III = dNULL;             // Oxidation State - 3
  
  public double dCO_II = dNULL;              // Oxidation State - 2        
  
  public double dCO_III = dNULL;             // Oxidation State - 3
  
  public double dNI_II = dNULL;              // Oxidation State - 2        
  
  public double dNI_III = dNULL;             // Oxidation State - 3
  
  public double dCU_I = dNULL;               // Oxidation State - 1      
  
  public double dCU_II = dNULL;              // Oxidation State - 2

  public double dAG = dNULL;                   
  
  /**
   * dAU and dAU_III (like dHG and dHG_II) are separate fields; setting one leaves the other at
   * dNULL.
   */
  public double dAU = dNULL;
  
  public double dAU_III = dNULL;             // Oxidation State - 3

  public double dZN = dNULL;                   

  public double dCD = dNULL;                   

  public double dHG = dNULL;
  
  public double dHG_II = dNULL;              // Oxidation State - 2

  public double dAL = dNULL;                   
  
  public double dSB_III = dNULL;             // Oxidation State - 3
  
  public double dSB_V = dNULL;               // Oxidation State - 5

  public double dBI_III = dNULL;             // Oxidation State - 3
  
  public double dBI_V = dNULL;               // Oxidation State - 5

  public double dSN_II = dNULL;              // Oxidation State - 2        
  
  public double dSN_IV = dNULL;              // Oxidation State - 4

  public double dPB_II = dNULL;              // Oxidation State - 2
  
  public double dPB_IV = dNULL;              // Oxidation State - 4    
  
  public double dNH4 = dNULL;      
  
  public double dF = dNULL;

  public double dCL = dNULL;                   

  public double dBR = dNULL;                   

  public double dI = dNULL;                   

  public double dOH = dNULL;                   
  
  public double dBO3 = dNULL;                   
  
  public double dCO3 = dNULL;  
  
  public double dHCO3 = dNULL;  
  
  public double dCLO = dNULL;                   
  
  public double dCLO2 = dNULL;
  
  public double dCLO3 = dNULL;
  
  public double dCLO4 = dNULL;
  
  public double dCN = dNULL;    
  
  public double dNCO = dNULL;    

  public double dOCN = dNULL;    
  
  public double dSCN = dNULL; 

  public double dN = dNULL;    
  
  public double dN3 = dNULL;  
  
  public double dNO2 = dNULL;  
  
  public double dNO3 = dNULL; 
  
  public double dCRO4 = dNULL; 
  
  public double dCR2O7 = dNULL; 
  
  public double dMNO4 = dNULL; 
  
  public double dP = dNULL;                     // Oxidation State - 3
  
  public double dPO3 = dNULL;                   // Oxidation State - 3
  
  public double dPO4 = dNULL;                   // Oxidation State - 5  
  
  public double dHPO4 = dNULL;  
  
  public double dH2PO4 = dNULL;  
  
  public double dAS = dNULL;
  
  public double dSE = dNULL;
  
  public double dS = dNULL;  
  
  public double dHS = dNULL;
  
  public double dSO3 = dNULL;
  
  public double dHSO3 = dNULL;  
  
  public double dS2O3 = dNULL;  
  
  public double dSO4 = dNULL;
  
  public double dHSO4 = dNULL;   
  
  public double dSOLID = dNULL;
  
  public double dTDS = dNULL;
  
	/**
	 * Empty on purpose: every default comes from the field initializers.
	 */
	public brineStruct() {
	}

	//  Destructor
	public void delete() {
	 // Only the String fields are released; the doubles keep their values. After this call any
	 // string field read as an object throws NullPointerException.
	 sKID = null; 	
	 sKEY = null; 	
	 sAPI = null; 	
	 sName = null; 	
	 sField = null; 
	 sCounty = null; 
	 state = null; 	
	 sLocation = null; 
	 source = null; 
	 sRecovery = null; 
	 sLab = null; 	
	 sAddress = null; 
	 sCity = null; 	
	 state_lab = null; 
	 zipcode = null; 
	 sFORM = null; 	
	 sAGE = null; 	
	 sSPGR = null; 	
	 sSIGMA = null; 
	 sPH = null; 	
	 sDEG = null; 	
	 sOHM = null; 	
	 sOHM75 = null; 
	 sOHME = null; 
	 sDegF = null; 
	 sDegC = null; 
	 sDegi = null; 
	 sDegf = null; 
	 sDega = null; 
	 sPSI = null; 
	 sPSIi = null; 
	 sPSIf = null; 
	 sTDS = null; 	
	 sTDSe = null; 	
	 sTDSc = null; 	
	 sNTU = null; 	
	 smV = null; 	
	 sSALNTY = null; 
	 sALKNTY = null; 
	 sHARDNESS = null;
	 sRATIO = null; 
	 sFLUID = null; 
	}
}
