// The configurator host's start, a stand-in: seeds the application server stand-in from its data file (the
// setting wms.data may name another), runs the module's start-up hook WMSConfigInitializer, keeps the context node
// and enterprise in the enterprise code store (titles; CurrentNode, the node the lists of a screen opened from the
// tree take), and opens in the host frame the module's entry screen, the WMS configuration tree, for the data
// file's node and enterprise; or a screen given by id (with an optional input XML file), for the same context.
package com.pelmevel.configurator;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.wms.ui.screens.WMSNodeLocaleStore;
import com.pelmevel.wms.ui.screens.util.WMSConfigInitializer;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ScreenDefinitions;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCLocale;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

public class Launcher {
	public static final String DATA = "stubs/data/warehouse.xml";
	public static final String TREE = "WMSRulesTreeBehavior";

	/** Seeds the server and runs the module's start-up hook; the frame is made, not shown. */
	public static YFCFrame start() throws Exception {
		InputStream in = new FileInputStream(System.getProperty("wms.data", DATA));
		try {
			AppServer.getInstance().load(in);
		} finally {
			in.close();
		}
		// the client runs in its user's time zone (the gantt's time axis counts on it)
		TimeZone.setDefault(TimeZone.getTimeZone(YFCLocale.getDefaultLocale().getTimezone()));
		new WMSConfigInitializer().initialize();
		AppServer server = AppServer.getInstance();
		WMSEnterpriseCodeStore.getInstance().storeEnterpriseCode("TitleNode", server.getContextNode());
		WMSEnterpriseCodeStore.getInstance().storeEnterpriseCode("TitleEnterprise", server.getContextEnterprise());
		WMSEnterpriseCodeStore.getInstance().storeEnterpriseCode("CurrentNode", server.getContextNode());
		WMSNodeLocaleStore.getInstance().getLocaleForShipNode(server.getContextNode());
		YFCFrame frame = new YFCFrame();
		YCPUISystem.setFrame(frame);
		return frame;
	}

	/** The input a screen gets from the start: the data file's node and enterprise, as the tree passes them. */
	public static YFCElement contextInput(String screenId) {
		String entity = ScreenDefinitions.get(screenId).getAttribute("Entity");
		YFCElement in = YFCDocument.createDocument(entity.length() > 0 ? entity : "Input").getDocumentElement();
		in.setAttribute("Node", AppServer.getInstance().getContextNode());
		in.setAttribute("NodeKey", AppServer.getInstance().getContextNode());
		in.setAttribute("CallingOrganizationCode", AppServer.getInstance().getContextEnterprise());
		in.setAttribute("ModifyFlag", "Y");
		return in;
	}

	/**
	 * Opens the screen of the id in the frame, with the input (or the context input when null), as the configuration
	 * tree opens a rule's screen (its client property "RuleContext").
	 */
	public static YFCPanel open(YFCFrame frame, String screenId, YFCElement input) {
		YFCPanel form = frame.newForm(screenId, input != null ? input : contextInput(screenId));
		form.putClientProperty("RuleContext", Boolean.TRUE);
		frame.showForm(form);
		return form;
	}

	/** Opens the WMS configuration tree for the data file's node and enterprise, a node context found. */
	public static YFCPanel openTree(YFCFrame frame) {
		YFCElement in = YFCDocument.createDocument("ApplicationTree").getDocumentElement();
		in.setAttribute("ShipNode", AppServer.getInstance().getContextNode());
		in.setAttribute("OrganizationCode", AppServer.getInstance().getContextEnterprise());
		in.setAttribute("NodeContextFound", "Y");
		return open(frame, TREE, in);
	}

	public static void main(final String[] args) throws Exception {
		final YFCFrame frame = start();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				YFCElement input = null;
				if (args.length > 1)
					try {
						input = YFCDocument.getDocumentFor(new FileInputStream(args[1])).getDocumentElement();
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				frame.setVisible(true);
				if (args.length > 0)
					open(frame, args[0], input);
				else
					openTree(frame);
			}
		});
	}
}
