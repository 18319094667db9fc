package org.calverio.balsa.plugins;

import java.io.InputStream;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.processmining.contexts.uitopia.annotations.UIImportPlugin;
import org.processmining.framework.abstractplugins.AbstractImportPlugin;
import org.processmining.framework.plugin.PluginContext;
import org.processmining.framework.plugin.annotations.Plugin;
import org.calverio.balsa.models.Balsa;

/**
 * Registered for files with the .sbalsa extension, separately from the .balsa importer.
 */
@Plugin(name = "Import Balsa from simplified file", returnLabels = "Balsa", returnTypes = Balsa.class, parameterLabels = "Filename")
@UIImportPlugin(description = "Balsa simplified file", extensions = "sbalsa") 
public class ImportSBalsa extends AbstractImportPlugin {

	@Override
	protected FileFilter getFileFilter() {
		// Accepts only the .sbalsa extension in the file chooser.
		return new FileNameExtensionFilter("Balsa simplified files", "sbalsa");
	}

	@Override
	protected Object importFromStream(PluginContext context, InputStream input, String filename, long fileSizeInBytes)
			throws Exception {
		
		// TODO IMPLEMENT
		
		System.out.println("NOT IMPLEMENTED");
		
		return null;
	}

}
