/*
 * Holds the endpoints the grid search uses to list wells, dates and formations and to fetch brine
 * data, plus the close icon path and startup settings.
 */
package grid;

import java.applet.AppletContext;
import java.net.URL;

public class gridStruct {
	public final static String BRINE_WELLS = "http://data.survey.example/ords/iqstrat.co2_brine_data_pkg.getWellXML";
	public final static String WELL_BY_API = "http://data.survey.example/ords/iqstrat.kgs_well_headers_pkg.getXML?sAPI=";
	public final static String TOPS_LIST = 	  
	
"http://data.survey.example/ords/iqstrat.co2_grid_brine_data_pkg.getTopsListXML";
	
	/**
	 * DATE_LIST and BY_DATE end with iDate=, so gridSearchPanel appends its date-kind index before
	 * any further parameters.
	 */
	public final static String DATE_LIST = 
"http://data.survey.example/ords/iqstrat.co2_grid_brine_data_pkg.getDateListXML?iDate=";
	
	public final static String BY_TOPS = 	  
	
"http://data.survey.example/ords/iqstrat.co2_grid_brine_data_pkg.getTopsXML?sForm=";
	
	public final static String BY_DATE = 
"http://data.survey.example/ords/iqstrat.co2_grid_brine_data_pkg.getDateXML?iDate=";

	public final static String CLOSE = "/images/close.png";
	
	public boolean bStandalone;
	public URL urlDirCodeBase;
	public AppletContext appletContext;
}
