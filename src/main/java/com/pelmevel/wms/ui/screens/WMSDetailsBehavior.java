/*
 * Base behavior for WMS detail screens that builds the window title and the title bar tooltip.
 * getScreenTitle extends a top-level screen's title; when the screen has a table name or code
 * type, it also records a grouping level and a node-specific flag from WMSScreenTitleSetter.
 * getTitleBarToolTip later reads those two values to choose whose ownership to show, so it depends
 * on getScreenTitle having run first; until then the level is "" and the flag false. The shared
 * WMSEnterpriseCodeStore supplies the title node and enterprise.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JDialog;

public class WMSDetailsBehavior extends YCPDetailsBehavior{
	public WMSEnterpriseCodeStore oENCtx = null;
	String sGrbLevel = "";
	boolean isNodeSpecific = false;
	
	public WMSDetailsBehavior() {
		super();
		oENCtx = WMSEnterpriseCodeStore.getInstance();
	}
	
	public String getScreenTitle(StringBuffer title, String titleSuffix, String additionalTitleSuffix, String docTypeDescription, YFCElement modelElem) {
		String sScreenTitleSuffix = null;
		YFCPanel oPanel = null;
		JDialog oDialog = null;

		oPanel = getParentYFCPanel(getForm().getParent());
		oDialog = getParentJDialog(getForm().getParent());
		// instanceof is false for null, so the title is extended only when neither lookup yields a
		// YFCPanel or JDialog, that is, for a screen not nested in one; otherwise the title
		// returns unchanged.
		if(!(oPanel instanceof YFCPanel)  && !(oDialog instanceof JDialog)){
			
			// Example: title "Wave" with docTypeDescription "Order", titleSuffix "Edit" and a
			// table suffix "Zone" becomes "Wave : Order : Edit ( Zone ) ".
			if (!YFCObject.isVoid(docTypeDescription)) {
				title.append(" : ");
				title.append(docTypeDescription);
			}

			if (!YFCObject.isVoid(titleSuffix)) {
				title.append(" : ");
				title.append(titleSuffix);
			}

			String sTableName = getScreenManager().getScreenTableName();
			String sSectionName = getScreenManager().getScreenSectionName();
			
			// A table name takes priority over a code type, and a section name, when present,
			// narrows the suffix lookup.
			if(!YFCObject.isVoid(sTableName)){
				WMSScreenTitleSetter oWMSTS =  new WMSScreenTitleSetter();
				if(!YFCObject.isVoid(sTableName)){
					if(!YFCObject.isVoid(sSectionName)){
						sScreenTitleSuffix = oWMSTS.getScreenTitleSuffix(sTableName , sSectionName);
					} else {
						sScreenTitleSuffix = oWMSTS.getScreenTitleSuffix(sTableName);
					}
					// Kept in fields so getTitleBarToolTip can read them after the title is built.
					sGrbLevel = oWMSTS.getGrbLevel();
					isNodeSpecific = oWMSTS.isNodeSpecific();
					if (!YFCObject.isVoid(sScreenTitleSuffix)) {
						title.append(" ( ");
						title.append(sScreenTitleSuffix);
						title.append(" ) ");
					}
				}
			} else if(!YFCObject.isVoid(getScreenManager().getScreenCodeType())){
				String sScreenCodeType = getScreenManager().getScreenCodeType();
				if(!YFCObject.isVoid(sScreenCodeType)){
					WMSScreenTitleSetter oWMSTS =  new WMSScreenTitleSetter();
					if(!YFCObject.isVoid(sScreenCodeType)){
						sScreenTitleSuffix = oWMSTS.getScreenTitleSuffix(sScreenCodeType,true);
						
						sGrbLevel = oWMSTS.getGrbLevel();
						isNodeSpecific = oWMSTS.isNodeSpecific();
						if (!YFCObject.isVoid(sScreenTitleSuffix)) {
							title.append(" ( ");
							title.append(sScreenTitleSuffix);
							title.append(" ) ");
						}
					}
				}

			} else if (oENCtx != null) {
				// Screens with neither a table name nor a code type get "(enterprise / node)" from
				// the store's TitleEnterprise and TitleNode keys.
				String sNode = oENCtx.getEnterpriseCode("TitleNode");
				String sTitleEnterprise = oENCtx.getEnterpriseCode("TitleEnterprise");
				title.append(dummyScreensNotDefinedTableNameOrCodeType(sNode, sTitleEnterprise));
			} else {
				super.getScreenTitle(title, titleSuffix, additionalTitleSuffix, docTypeDescription, modelElem);
			}
		}
		return title.toString();
	}
	
	protected String dummyScreensNotDefinedTableNameOrCodeType(String sNode, String sEnterprise){
		// Example: enterprise ENT1 and node N1 give "(ENT1 / N1)"; a null argument appears as the
		// text null.
		return "(" + sEnterprise + " / " + sNode + ")";
	}
	
	/**
	 * This function is to create the tooltip by deriving the configuration ownership
	 * @param elem the model element of the screen
	 * @return the tooltip text
	 */
	public String getTitleBarToolTip(YFCElement elem){
		StringBuffer titleString = new StringBuffer();
		String sOwnerOrganization=getTitleForSpecifiedAttribute(elem, "OwnerOrganizationCode");
		
		// The node comes from the store's TitleNode first, then the element's Node, then NodeKey
		// with " " passed as the second argument.
		String sNode = "";
		if(oENCtx != null){
			sNode =  oENCtx.getEnterpriseCode("TitleNode");
		}
	
		if(YFCObject.isVoid(sNode)) 
	    	sNode =  elem.getAttribute("Node");
		
		if(YFCObject.isVoid(sNode))
		    	sNode =  elem.getAttribute("NodeKey"," ");
			boolean isNodeSpecific = isNodeSpecific();
			String sGroupLevel = getGrbLevel();
			// Example: level Node with node N1 gives N1. A node-specific screen with owner ORG and
			// node N1 gives "ORG / N1". A non-node-specific screen with owner ORG gives ORG. Each
			// is formatted into the Configuration_Owned_By_arg0 string.
			if(YFCObject.equals("Node",sGroupLevel)){
				titleString.append(sNode);
				return YCPScreenUtils.getFormatedString("Configuration_Owned_By_arg0",titleString.toString());
			}else
				if(isNodeSpecific && !YFCObject.isVoid(sNode) && !sGroupLevel.equals("Node")){
				titleString.append(sOwnerOrganization);
				if(!YFCObject.isVoid(sOwnerOrganization)){
					titleString.append(" / ");
				}
				titleString.append(sNode);
				return YCPScreenUtils.getFormatedString("Configuration_Owned_By_arg0",titleString.toString());
			}else
				if(!YFCObject.isVoid(sOwnerOrganization)){
				titleString.append(sOwnerOrganization);
				return YCPScreenUtils.getFormatedString("Configuration_Owned_By_arg0",titleString.toString());
			}

		// Reached when no branch applies, returning the still-empty buffer as an empty string.
		return titleString.toString();
	}
	
	public String getGrbLevel() {
		return sGrbLevel;
	}

	public boolean isNodeSpecific() {
		return isNodeSpecific;
	}
	
}
