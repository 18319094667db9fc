/*
 * Swing panel that lets the user pick which Balsa artifact the conversion configuration holds. It
 * lists every artifact of the given Balsa in a single table-layout cell and preselects the
 * configuration's current artifact. Each new single selection is written straight back into the
 * configuration.
 */
package org.calverio.balsa.dialogs;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.processmining.contexts.uitopia.UIPluginContext;
import org.processmining.framework.util.ui.widgets.ProMList;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.parameters.ConvertBalsaArtifactToPetriNetConfiguration;

public class ConvertBalsaArtifactToPetriNetDialog extends JPanel {

	private static final long serialVersionUID = 1673147306048318712L;

	public ConvertBalsaArtifactToPetriNetDialog(final UIPluginContext context, final Balsa balsa,
			final ConvertBalsaArtifactToPetriNetConfiguration configuration) {

		// 1. Create table layout (work horizontally)
		double size[][] = { { TableLayout.FILL }, { TableLayout.FILL } };
		// A single cell filling the whole panel.
		setLayout(new TableLayout(size));

		// 2. Create the list containing the artifacts
		DefaultListModel<Artifact> artifacts = new DefaultListModel<Artifact>();
		for (Artifact artifact : balsa.getArtifacts()) {
			artifacts.addElement(artifact);
		}
		final ProMList<Artifact> list = new ProMList<Artifact>("Artifacts", artifacts);
		// Preselects the artifact already in the configuration, so the list opens on it.
		list.setSelection(configuration.getArtifactToConvert());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Clearing the selection leaves the previously chosen artifact in the
				// configuration.
				if (!list.getSelectedValuesList().isEmpty()) {
					configuration.setArtifactToConvert(list.getSelectedValuesList().get(0));
				}
			}
		});
		list.setPreferredSize(new Dimension(100, 100));
		// Places the list in column 0, row 0, the only cell.
		add(list, "0, 0");
	}

}
