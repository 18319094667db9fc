/*
 * Command-line driver that parses state machine and activity diagrams from the file named by the
 * first argument and prints their contents. It then builds a Balsa model from both, printing each
 * artifact's context, and each activity diagram's simple changes before running the annotation
 * parser on its notes. Input is copied to a temporary file that both parse calls read before it is
 * deleted, and parse failures are only reported on standard error. The SMADU implementation types
 * are reached by casting the parser's results and, later, individual states and guard conditions.
 */
package tests;

import activity.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.ActivityDiagramActivity;
import org.calverio.balsa.models.Annotation;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.StateMachineDiagramState;
import org.calverio.balsa.models.StateMachineDiagramTransition;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramFactory;
import org.calverio.balsa.models.impl.smadu.ActivityDiagramImpl;
import org.calverio.balsa.models.impl.smadu.AnnotationFactory;
import org.calverio.balsa.models.impl.smadu.BalsaFactorySMADU;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramArtCondImpl;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramFactory;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramImpl;
import org.calverio.balsa.models.impl.smadu.StateMachineDiagramRealStateImpl;
import org.calverio.balsa.models.structures.ArtifactMultRel;
import org.calverio.balsa.models.structures.SimpleADChange;
import org.calverio.parser.AnnotationParser;
import org.calverio.utils.Utils;

import parser.ParserError;
import parser.ParserErrorType;
import parser.ParserFacade;

import stateMachine.StateMachine;

public class ParserTest {
	
	
	public static void main (String args[]) throws Exception {
		
		
		// A missing argument throws ArrayIndexOutOfBoundsException before the file is opened.
		String inputFile = args[0];		
		new File(inputFile);
			
		// input stream which is used for parsing
		InputStream is = new FileInputStream(inputFile);
		
		BalsaFactorySMADU balsaFactory = new BalsaFactorySMADU();		
		StateMachineDiagramFactory smdFactory = new StateMachineDiagramFactory();
		ActivityDiagramFactory adFactory = new ActivityDiagramFactory();
		AnnotationFactory annotFactory = new AnnotationFactory();
		
		
		List<StateMachine> smdList = new LinkedList<StateMachine>();
		List<Activity> adList = new LinkedList<Activity>();
		
				
		// create a temporary file 
		File tempFile = File.createTempFile("tempFile" , ".tmp");
		
		// write it 
		OutputStream outStream = new FileOutputStream(tempFile);
		
	    // The temporary copy is filled by one read into a buffer sized from is.available().
	    byte[] buffer = new byte[is.available()];
	    is.read(buffer);
	    outStream.write(buffer);
	    outStream.flush();
	    outStream.close();
	    is.close();
      		
		//Parse the state machines
				
		ParserError peSMD = ParserFacade.parseStateMachines(tempFile,smdList,smdFactory);
		
		// Only a message is printed on failure; exploration goes on with whatever smdList holds.
		if (!peSMD.getErrorType().equals(ParserErrorType.SUCCESS))
		{
		    System.err.println("Error SMDs");
		}
		
		
		ParserError peAD = ParserFacade.parseActivityDiagrams(tempFile, adList, adFactory, annotFactory);
		// The file is removed only after both parse calls, since each reads it independently.
		tempFile.delete();
		
		if (!peAD.getErrorType().equals(ParserErrorType.SUCCESS))
		{
		    System.err.println("Error ADs");
		}
		
		List<ActivityDiagramImpl> adListSMADU;
		List<StateMachineDiagramImpl> smdListSMADU;
		
		// Convert to SMADU models
		
		adListSMADU = Utils.convert(adList);
		// Unchecked casts: each parsed object is assumed to be the SMADU implementation created by
		// the factories above.
		smdListSMADU = Utils.convert(smdList);
			
	
				
		List<StateMachineDiagram> smdListI = Utils.convert(smdListSMADU);
		List<ActivityDiagram> adListI = Utils.convert(adListSMADU);
		
	
		
		// Explore State Machines		
		
				
		for (StateMachineDiagram smd: smdListI) {
					
			
			System.out.println("State Machine Diagram Name: " + smd.getName());
			
			// Each state is classified in order as real state, initial pseudostate or final state,
			// and anything else is reported as unsupported.
			List<StateMachineDiagramState> stateList =  smd.getStateList();
			
			System.out.println("-------------");
			
			for (StateMachineDiagramState state : stateList) {
				
				state.getNextStates();
				
				if (state.isState()) {
					// The cast to the real-state implementation is made only when isState() is
					// true, which is where the name is read.
					System.out.println("State " + ((StateMachineDiagramRealStateImpl)state).getName());
				}
				else {				
					if (state.isInitialPseudostate()) {System.out.println("Initial state");}
						else {
							if (state.isFinalState()) {System.out.println("Final state");}
							else {
									System.out.println("Cannot deal with this type of state");								
							}
						}					
				}
									
			}
			System.out.println("------------");
			
			List<StateMachineDiagramTransition> transList = smd.getTransitionList();
			
			for (StateMachineDiagramTransition trans : transList) {
				// Transitions without a guard print nothing.
				if (trans.getGuardCondition() != null) {
			
					// Guards that reference another artifact's count are cast to the
					// artifact-condition implementation to read target, number and operator; other
					// guards print only their condition text.
					if (trans.getGuardCondition().referencesArtifactNum()) {
						
						System.out.println("References another artifact: ");
						
						StateMachineDiagramArtCondImpl artCondImpl = (StateMachineDiagramArtCondImpl) trans.getGuardCondition();
						
						System.out.println("       Target artifact: " + artCondImpl.getTargetArtifact());
						System.out.println("       Number: " + artCondImpl.getNumber());
						System.out.println("       math op: " + artCondImpl.getMathOp().toString());
						System.out.println("*************************************");
						
					}
					else {
						System.out.println("Condition for transition: " + trans.getGuardCondition().getCondition());
					}
					
				}
			}
 
			
		}
		

		// Explore Activity Diagrams
		
		
		for (ActivityDiagram ad: adListI) {
						
			// Only the diagram name and its task names are printed here; notes and changes are
			// printed in the loop after the Balsa is built.
			System.out.println("Activity Diagram: " + ad.getName());
			
			System.out.println("-------------");
			
						
			List<ActivityDiagramActivity> actList =  ad.getActivities();
						
			for (ActivityDiagramActivity act : actList) {
				
				System.out.println("Task: " + act.getName());				
									
			}
			
			ad.getNotes();
			System.out.println("-------------");			
			
		}
		
		// Create Balsa
		
		Balsa balsa = balsaFactory.createBalsa(smdListI, adListI);
		
		
		// Explore Balsa
			
		
		List<Artifact> artList = balsa.getArtifacts();
		
		
		// Artifacts come from the Balsa built from both diagram lists.
		for (Artifact  art : artList) {
				
			System.out.println("Artifact Name: " + art.getName());
			
			List<ArtifactMultRel> artMultRelList = art.getContext();
			
			// The context header appears only when the list is non-empty, so an artifact without
			// context prints just its name.
			if (!artMultRelList.isEmpty()) {System.out.println("   - Context - ");}
				
			for (ArtifactMultRel artMultRel : artMultRelList) {
				
				// Each context entry names a related artifact and its maximum cardinality.
				System.out.println("            Artifact " + artMultRel.getArtifactName());
				System.out.println("            Max. Card. " + artMultRel.getMaxCard());
				System.out.println("**************************");
				
			}						
			
		}
		
		for (ActivityDiagram ad: adListI) {
			
			System.out.println("AD: " + ad.getName());
			List<Annotation> noteList = ad.getNotes();
			List<SimpleADChange> changeList = ad.getSimpleChanges();
			
			for (SimpleADChange change : changeList) {
				// The "Change List:" header is printed again for each change.
				System.out.println("Change List:");
				System.out.println("Context: " + change.getContext());
				System.out.println("Artifact: " + change.getTargetArtifact());
				System.out.println("Type: " + change.getOperationType());
				System.out.println("Number: " + change.getNumber());				
				System.out.println("Event-dep. cond. : " + change.getEventDepCondType());
				
				System.out.println("**************************");
			}
			
			
			Annotation n;
			// One try covers the whole loop, so an exception from any annotation skips the
			// remaining notes of that diagram.
			try {
				Iterator<Annotation> itr = noteList.iterator();
				while (itr.hasNext()) {
					n = itr.next();
					// A fresh parser is created for each annotation, and only a fixed label is
					// printed after parsing.
					AnnotationParser np = new AnnotationParser();
					np.parseAnnotation(n);
					
					System.out.println("Note - Context: ");
					
				}
						 
				 
			}
			catch (Exception e) {
				// The stack trace is printed, and the outer loop moves on to the next diagram.
				e.printStackTrace();
			}
			
			System.out.println("--------------------------------");
			
		}
		
	}


}
