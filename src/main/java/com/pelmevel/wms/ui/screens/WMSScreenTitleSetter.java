/*
 * Builds the configuration-level suffix for a screen title. It first finds a configuration group
 * name, either from a table name (optionally narrowed by a section) or from a code type, through
 * list posts to the frame. It then loads that group's NodeSpecific flag and GroupLevel into
 * instance fields. The suffix is formatted from those fields plus the title enterprise and title
 * node read from the enterprise code store. Each public getScreenTitleSuffix overload sets the
 * levels before formatting. If a lookup returns nothing, the fields keep their earlier values,
 * which on a fresh instance are "not node specific" and an empty level.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

/**
  * Utility class for setting appropriate title on a W-MS form.
  */
public class WMSScreenTitleSetter
{


    /**
     * Both level fields are written only by setConfigurationLevelsDependingUponGrb, so they
     * reflect the last group found by this instance.
     */
    private boolean bNodeSpecific;
    private String sGrbLevel;
    /**
     * When this is null, getNode and getOrganizationCode fall back to an empty string.
     */
    public WMSEnterpriseCodeStore oENCtx;

    /* Constructor */
    public WMSScreenTitleSetter()
    {
        bNodeSpecific   = false;
        sGrbLevel       = "";
        oENCtx          = null;
        oENCtx = WMSEnterpriseCodeStore.getInstance();
    }

    public String getScreenTitleSuffix(/* in*/ String sTableName)
    {
        // A void table name skips every lookup, so the suffix is formatted from the levels already
        // held.
        if (!YFCObject.isVoid(sTableName)) {
            setConfigurationLevels(sTableName); /* Set configuration levels */
        }
        return getScreenTitleSuffix();
    }

    /**
      * Uses the code type to determine the configuration levels.
      * Override getGrbNameForCodeType if the standard implementation
      * of getGrbNameForCodeType is not helpful.
      */
    public String getScreenTitleSuffix(/* in*/ String sCodeType, boolean bSetTitleDependUponCodeType)
    {
        // The lookup runs only when the flag is true and the code type is non-void; otherwise the
        // current levels are used.
        if (bSetTitleDependUponCodeType && !YFCObject.isVoid(sCodeType)) {
            setConfigurationLevelsForCodeType(sCodeType);
        }
        return getScreenTitleSuffix();
    }
    
    public void setConfigurationLevelsForCodeType(String sCodeType)
    {
        // A null section means only CodeType is sent as a filter.
        String sGrbName = getGrbNameForCodeType(sCodeType, null);
        if (!YFCObject.isVoid(sGrbName)) {
            setConfigurationLevelsDependingUponGrb(sGrbName);
        }
    }

    protected String getGrbNameForCodeType(String sCodeType,
            String sSessionName)
    {
        // The section argument is sent as the SectionName attribute. Only the first returned
        // common code's GroupName is used.
        YFCDocument oInRootDoc = YFCDocument.createDocument("BaseCommonCode");
        oInRootDoc.getDocumentElement().setAttribute("CodeType", /* in */sCodeType);
        if (!YFCObject.isVoid(sSessionName)) {
            oInRootDoc.getDocumentElement().setAttribute("SectionName", /* in */sSessionName);
        }
        YFCDocument oOutRootDoc = YCPUISystem.getFrame().post("/yantra/entities/BaseCommonCode/list", "", oInRootDoc);
        // Returning null here makes callers skip the group-definition lookup entirely.
        return (oOutRootDoc.getDocumentElement().getFirstChildElement() != null) ?
                oOutRootDoc.getDocumentElement().getFirstChildElement().getAttribute("GroupName") :
                null;
    }

    public String getScreenTitleSuffix(/* in*/ String sTableName,
                                        /* in*/ String sSessionName)
    {
        if (!YFCObject.isVoid(sTableName)) {
            setConfigurationLevels(sTableName, /* in*/ sSessionName); /* Set the configuration levels */
        }
        return getScreenTitleSuffix();
    }

    /**
     * Example: level "Node" gives the node alone. A non-Node level, node specific, with
     * organization "E1" and node "N1" gives "E1 / N1". If the node is void, the result is just
     * "E1".
     */
    private String getScreenTitleSuffix() {
        if (YFCObject.equals("Node", getGrbLevel())) {
            return getNode();
        }
        else if (!YFCObject.equals("Node", getGrbLevel()) && isNodeSpecific() && !YFCObject.isVoid(getOrganizationCode()) && !YFCObject.isVoid(getNode())) {
            return getOrganizationCode() + " / " + getNode();
        }
        return getOrganizationCode();
    }

    /**
      * getNode picks the title Node from the enterprise context.
      */
    public String getNode()
    {
        // Defaults to an empty string, so callers can append the value without a null check.
        String sTitleNode = "";
        if (oENCtx != null) {
            sTitleNode = oENCtx.getEnterpriseCode("TitleNode");
        }
        return sTitleNode;
    }

    /**
      * getOrganizationCode picks the title Enterprise from the enterprise context.
      */
    public String getOrganizationCode()
    {
        String sTitleEnterprise = "";
        if (oENCtx != null)
            sTitleEnterprise = oENCtx.getEnterpriseCode("TitleEnterprise");
        return sTitleEnterprise;
    }

    /**
      * isNodeSpecific return to indicate, if for Node specific
      * configuration data should be shown on a table maintenance screen.
      */
    public boolean isNodeSpecific()
    {
        return bNodeSpecific;
    }

    /**
      * getGrbLevel returns the group level defined for the
      * configuration data table.
      */
    public String getGrbLevel()
    {
        return sGrbLevel;
    }

    public void setConfigurationLevels(/* in*/ String sTableName)
    {
        setConfigurationLevels(sTableName, null);
    }

    public void setConfigurationLevels(/* in*/ String sTableName,
                                        /* in*/ String sSessionName)
    {
        String sGrbName = getGrbNameForTableName(sTableName, sSessionName);
        if (!YFCObject.isVoid(sGrbName)) {
            setConfigurationLevelsDependingUponGrb(sGrbName);
        }
    }
    
    protected void setConfigurationLevelsDependingUponGrb(String sGrbName)
    {
        // Reads the first BaseConfigGrpDefn with this group name; with no match, both level fields
        // stay unchanged.
        YFCDocument oInRootDoc = YFCDocument.createDocument("BaseConfigGrpDefn");
        oInRootDoc.getDocumentElement().setAttribute("GroupName", /* in */sGrbName);
        YFCDocument oOutRootDoc = YCPUISystem.getFrame().post("/yantra/entities/BaseConfigGrpDefn/list", "", oInRootDoc);
        if (oOutRootDoc.getDocumentElement().getFirstChildElement() != null) {
            YFCElement oOutConfigDefnElem = oOutRootDoc.getDocumentElement().getFirstChildElement();
            bNodeSpecific = oOutConfigDefnElem.getBooleanAttribute("NodeSpecific");
            sGrbLevel     = oOutConfigDefnElem.getAttribute("GroupLevel");
        }
    }

    protected String getGrbNameForTableName(String sTableName,
                                            String sSessionName)
    {
        // This mirrors getGrbNameForCodeType but filters BaseConfigTables by TableName; an empty
        // list yields null.
        YFCDocument oInRootDoc = YFCDocument.createDocument("BaseConfigTables");
        oInRootDoc.getDocumentElement().setAttribute("TableName", /* in */sTableName);
        if (!YFCObject.isVoid(sSessionName)) {
            oInRootDoc.getDocumentElement().setAttribute("SectionName", /* in */sSessionName);
        }
        YFCDocument oOutRootDoc = YCPUISystem.getFrame().post("/yantra/entities/BaseConfigTables/list", "", oInRootDoc);
        return (oOutRootDoc.getDocumentElement().getFirstChildElement() != null) ?
               oOutRootDoc.getDocumentElement().getFirstChildElement().getAttribute("GroupName") :
               null;
    }
}
