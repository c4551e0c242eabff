/*
 * Adds aisle checks and a derived description to an aisle user constraint details screen. Saving
 * is refused with an error popup when AisleNumber is "0", and validation fails when
 * MaximumUsersAllowed is "0". Before save, AisleDescription is built from the aisle number and
 * optional suffix and pushed back into the model.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class WMSAisleUserConstraintDtlBehavior extends YCPDetailsBehavior {
    public void beforeSaveActions(YFCElement modelElem) {
        super.beforeSaveActions(modelElem);

        String sAisleNo = getDetailModelElement().getAttribute("AisleNumber");
        String sAisleSuffix = getDetailModelElement().getAttribute("AisleSuffix");
        // Example: AisleNumber 12 with suffix B gives 12-B; with a void suffix the description is
        // just 12.
        if (!(YFCObject.isVoid(sAisleSuffix)))
            getDetailModelElement().setAttribute("AisleDescription", sAisleNo + "-" + sAisleSuffix);
        else
            getDetailModelElement().setAttribute("AisleDescription", sAisleNo);

        setModel(getDetailModelElement());
    }

    public void btnSaveActionPerformed(ActionEvent ev) {
        String sAisleNo = getDetailModelElement().getAttribute("AisleNumber");
        // The check is an exact string match, so a value such as "00" is not caught here.
        if (YFCObject.equals(sAisleNo, "0"))
            getForm().getFrame().popupError(getString("Aisle_Number_Cannot_be_0"));
        else
            super.btnSaveActionPerformed(ev);
    }

    public boolean hasError() {
        boolean hasError = false;
        hasError = super.hasError();
        // The maximum users check runs only when base validation passed, so base errors are
        // reported first.
        if (!hasError) {
            YFCElement rootElem = getDetailModelElement();
            String sMaximumUsersAllowed = rootElem.getAttribute("MaximumUsersAllowed");
            if (YFCObject.equals(sMaximumUsersAllowed, "0")) {
                getForm().getFrame().popupError(getString("Maximum_users_allowed_should_not_be_0"));
                hasError = true;
            }

        }

        return hasError;
    }

}
