/*
 * Drives a region usage details screen: setData loads the detail model, attaches a listener to the
 * count schema details button, and then copies the first region usage found under
 * MasterData/RegionUsages onto the detail model. RegionUsageKey and RegionSchemaKey are mirrored
 * into COUNTRegionUsageKey and COUNTRegionSchema both after that copy and again before saving. The
 * loading flag is true only while the base setData and the listener setup run, and the button
 * listener ignores events during that window.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.CNTRegionUsage;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CNTRegionUsageBehavior extends YCPDetailsBehavior {
	
	private CNTRegionUsage myForm = null;
	private YFCElement modelElement;
	/**
	 * Created at most once: setSchemaDetailsListeners tests it for null, so repeated setData calls
	 * do not add a second listener to the button.
	 */
	ActionListener btnSchemaDetailsListener = null; 
	
	private boolean loading = false;

	public void setData() {
		loading = true;
		super.setData();
		
		myForm = (CNTRegionUsage) getForm();
		modelElement = getDetailModelDocument().getDocumentElement();

		// Runs while loading is still true, so any event fired as the listener is attached is
		// ignored.
		setSchemaDetailsListeners();
		loading = false;
		// Runs after loading is cleared, so this model update is not blocked by the flag.
		setRootModelFromMasterData();
	}

	private void setSchemaDetailsListeners() {
		if(YFCObject.isNull(btnSchemaDetailsListener)) {
			createListener();
			myForm.btnCountSchemaDetails.addActionListener(btnSchemaDetailsListener);
		}
	}

	public void createListener() {
			
		btnSchemaDetailsListener = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if(loading) return;

				YFCElement modelElem = myForm.getModel();
				String regionSchemaKey = "";
				e.getSource();
				regionSchemaKey = modelElem.getAttribute("RegionSchemaKey");
				
				// The dialog opens only when the form model has a non-void RegionSchemaKey;
				// otherwise the click does nothing.
				if(!YFCObject.isVoid(regionSchemaKey)) {
					YFCDocument regionSchemaDoc = YFCDocument.createDocument();
					YFCElement regionSchemaElem = regionSchemaDoc.createElement("RegionSchema");
					regionSchemaElem.setAttribute("RegionSchemaKey",regionSchemaKey);

					YFCPanel newForm = newForm("YCP00061",regionSchemaElem);
					YCPScreenUtils.showDialog(getForm(), newForm);
				}
			}
		};
	}
		
	private void setRootModelFromMasterData() {
		YFCElement masterDataElem = modelElement.getChildElement("MasterData");
		if (!YFCObject.isNull(masterDataElem)) {
			YFCElement elemRegionUsages = masterDataElem.getChildElement("RegionUsages");
    		if(!YFCObject.isVoid(elemRegionUsages)) {
    			// Only the first child of RegionUsages is copied; any further children are
    			// ignored.
    			YFCElement elemRegionUsage = elemRegionUsages.getFirstChildElement();
    			if (!YFCObject.isVoid(elemRegionUsage)) 
    				getDetailModelElement().setAttributes(elemRegionUsage.getAttributes());
    		}
		}
		YFCElement modelElem = getDetailModelElement();
		// Mirroring happens after the master data copy, so the COUNT attributes take any keys that
		// copy brought in.
		modelElem.setAttribute("COUNTRegionUsageKey", modelElem.getAttribute("RegionUsageKey"));
		modelElem.setAttribute("COUNTRegionSchema", modelElem.getAttribute("RegionSchemaKey"));
		setMode(getDetailModelElement());
	}
	
	public void beforeSaveActions(YFCElement modelElem) {
		// Repeats the mirroring on the element being saved, because the user may have changed the
		// keys since loading.
		modelElem.setAttribute("COUNTRegionUsageKey", modelElem.getAttribute("RegionUsageKey"));
		modelElem.setAttribute("COUNTRegionSchema", modelElem.getAttribute("RegionSchemaKey"));
	}
}
