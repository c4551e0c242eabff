/*
 * Builds the title for a search screen. Forms whose parent is a YFCPanel or JDialog keep the
 * incoming title as is. Otherwise the document type description and title suffix are each appended
 * after " : ", then a new WMSScreenTitleSetter supplies the configuration-level suffix. That
 * suffix is keyed by the screen's table name (with its section when present) or, lacking a table
 * name, by its code type. A non-void suffix is wrapped in " ( ... ) ". The passed buffer is
 * modified in place and also returned as a string.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPSearchBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JDialog;

/**
 * Search behavior that appends the configuration level (enterprise / node)
 * to the screen title.
 */
public class WMSSearchBehavior extends YCPSearchBehavior {
    
    /* (non-Javadoc)
     * @see com.pelmevel.ycp.ui.screens.YCPSearchBehavior#getScreenTitle(java.lang.StringBuffer, java.lang.String, java.lang.String, java.lang.String, com.pelmevel.yfc.dom.YFCElement)
     */
    public String getScreenTitle(StringBuffer title, String titleSuffix, String additionalTitleSuffix, 
            String docTypeDescription, YFCElement modelElem) {

        // Get this form's parent
        if (getParentYFCPanel(getForm().getParent()) instanceof YFCPanel
                || getParentJDialog(getForm().getParent()) instanceof JDialog) {
            // Embedded forms get the title with no description or level suffix appended.
            return title.toString();
        } else {
            if(!YFCObject.isVoid(docTypeDescription)) {
                // Example: title "Search", description "Order" and suffix "Open" give "Search :
                // Order : Open".
                title.append(" : ");
                title.append(docTypeDescription);
            }

            if(!YFCObject.isVoid(titleSuffix)) {
                title.append(" : ");
                title.append(titleSuffix);
            }

            // The table name takes precedence; the code type is read only when the table name is
            // void.
            String sTableName = getScreenManager().getScreenTableName();
            String sSectionName = getScreenManager().getScreenSectionName();
            if (!YFCObject.isVoid(sTableName)) {
                WMSScreenTitleSetter oWMSTS = new WMSScreenTitleSetter();
                if (!YFCObject.isVoid(sTableName)) {
                    String sScreenTitle = "";
                    if (!YFCObject.isVoid(sSectionName)) {
                        // Supplying the section narrows the BaseConfigTables lookup by
                        // SectionName.
                        sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName, sSectionName);
                    } else {
                        sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName);
                    }
                    if (!YFCObject.isVoid(sScreenTitle)) {
                        // Example: a suffix "E1 / N1" turns "Search" into "Search ( E1 / N1 ) ",
                        // with a trailing space.
                        title.append(" ( ");
                        title.append(sScreenTitle);
                        title.append(" ) ");
                    }
                }
            } else {
                String sScreenCodeType = getScreenManager().getScreenCodeType();
                if (!YFCObject.isVoid(sScreenCodeType)) {
                    WMSScreenTitleSetter oWMSTS = new WMSScreenTitleSetter();
                    if (!YFCObject.isVoid(sScreenCodeType)) {
                        // Passing true makes the setter actually resolve levels from the code
                        // type.
                        String sScreenTitle = oWMSTS.getScreenTitleSuffix(sScreenCodeType, true);
                        if (!YFCObject.isVoid(sScreenTitle)) {
                            title.append(" ( ");
                            title.append(sScreenTitle);
                            title.append(" ) ");
                        }
                    }
                }
            }
            return title.toString();
        }
    }
}
