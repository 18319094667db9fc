package org.calverio.balsa.models.impl.smadu;

import java.util.LinkedList;
import java.util.List;

import org.calverio.balsa.models.ActivityDiagram;
import org.calverio.balsa.models.Annotation;
import org.calverio.balsa.models.Artifact;
import org.calverio.balsa.models.Balsa;
import org.calverio.balsa.models.StateMachineDiagram;
import org.calverio.balsa.models.structures.RestrictionType;
import org.calverio.parser.AnnotationParser;
import org.calverio.parser.ParsedAnnotation;

/**
 * Implementation of Balsa, consisting of possibly multiple artifacts,
 * SMDs and ADs.
 */
public class BalsaImpl implements Balsa {
	// Artifacts making up this Balsa model
	private List<Artifact> m_artifacts;
	
	// SMDs making up this Balsa model
	private List<StateMachineDiagram> m_smds;
	
	// ADs making up this balsa model
	private List<ActivityDiagram> m_ads;

	/**
	 * Makes a new, empty Balsa model.
	 */
	protected BalsaImpl() {
		m_artifacts = new LinkedList<Artifact>();
		m_smds = new LinkedList<StateMachineDiagram>();
		m_ads = new LinkedList<ActivityDiagram>();
	}

	/**
	 * Makes a new BalsaImpl based on given Artifacts and Processes.
	 * 
	 * @param artList List of all Artifacts
	 * @param smdList List of all State Machine Diagrams (Artifact lifecycles)
	 * @param adList List of all Process Activity Diagrams 
	 */
	protected BalsaImpl(List<Artifact> artList, 
			List<StateMachineDiagram> smdList, List<ActivityDiagram> adList) {
		// The lists are copied, so later changes to the caller's lists do not reach this model.
		// The contained objects are shared.
		m_artifacts = new LinkedList<Artifact>(artList);
		m_smds = new LinkedList<StateMachineDiagram>(smdList);
		m_ads = new LinkedList<ActivityDiagram>(adList);
		
		// When all ADs are known, all notes can be parsed into
		// multiplicity relations and operation change specifications
		processAnnotations();
	}
	
	/**
	 * Makes a new BalsaImpl based on given Artifacts and Processes.
	 * No multiplicity relations are generated.
	 * 
	 * @param smdList List of all State Machine Diagrams (Artifact lifecycles)
	 * @param adList List of all Process Activity Diagrams 
	 */
	protected BalsaImpl(List<StateMachineDiagram> smdList, List<ActivityDiagram> adList) {
		// The artifact list starts empty, so containsArtifact is false for every name and
		// processAnnotations attaches neither restrictions nor operation changes.
		m_artifacts = new LinkedList<Artifact>();
		m_smds = new LinkedList<StateMachineDiagram>(smdList);
		m_ads = new LinkedList<ActivityDiagram>(adList);
		
		// When all ADs are known, all notes can be parsed into
		// multiplicity relations and operation change specifications
		processAnnotations();
	}
	
	/**
	 * Get all Artifacts from this model.
	 * 
	 * @return List of all Artifacts
	 */
	@Override
	public List<Artifact> getArtifacts() {
		// Returns the live list, so additions by a caller are seen by later lookups.
		return m_artifacts;
	}
	
	/**
	 * Get a single Artifact with given name
	 * 
	 * @param artName name of the Artifact to return
	 * @return Artifact, null if not found
	 */
	public Artifact getArtifact(String artName)
	{
		Artifact artRes = null;
		
		for(Artifact art : m_artifacts){
			// The comparison is case-insensitive and the first match wins. "order" finds an
			// artifact named "Order". A null artName throws.
			if (art.getName().toLowerCase().equals(artName.toLowerCase())) {
				artRes = art;
				break;
			}
		}
		
		return artRes;
	}
	
	@Override
	public void addArtifact(Artifact artifact) {
		m_artifacts.add(artifact);
	}

	/**
	 * Get all State Machine Diagrams from this model.
	 * 
	 * @return List of all State Machine Diagrams
	 */
	@Override
	public List<StateMachineDiagram> getSMDs() {
		return m_smds;
	}
	
	public void addStateMachineDiagram(StateMachineDiagram smd)
	{
		m_smds.add(smd);
	}

	/**
	 * Get all Process Activity Diagrams from this model.
	 * 
	 * @return List of all Process Activity Diagrams
	 */
	@Override
	public List<ActivityDiagram> getADs() {
		return m_ads;
	}
	
	public void addActivityDiagram(ActivityDiagram ad)
	{
		m_ads.add(ad);
	}
	
	/**
	 * Return whether the Artifact list contains an artifact with the 
	 * provided name
	 * 
	 * @param artName Name of the Artifact, compared case-insensitively
	 * @return True if the list contains this artifact, false otherwise
	 */
	public boolean containsArtifact(String artName) {
		
		boolean result = false;
		for(Artifact art : m_artifacts){
			if (art.getName().toLowerCase().equals(artName.toLowerCase())) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	/**
	 * Get Artifact which has the requested name
	 * @param name The name of the Artifact
	 * @return Reference to the Artifcat
	 */
	@Override
	public Artifact findArtifactByName(String name) {
		for (Artifact art : m_artifacts) {
			// Unlike getArtifact and containsArtifact, this comparison is case-sensitive, so
			// "order" does not find "Order".
			if (art.getName().equals(name)) {
				return art;
			}
		}
		return null;
	}
	
	/**
	 * Parse the notes of all ADs into operation changes and
	 * multiplicity restrictions.
	 */
	public void processAnnotations()
	{
		// for each note in each of the ADs see if it specifies an operation
		// change or a maximum multiplicity between known artifacts
		for (ActivityDiagram ad : m_ads) {
			// Nothing here removes earlier results, so calling this again adds every restriction a
			// second time.
			for (Annotation annotation : ad.getNotes()) {
				AnnotationParser ap = new AnnotationParser();
				ParsedAnnotation parsedAnno = ap.parseAnnotation(annotation);
				System.out.println("Hola");
				// A note is skipped silently if it does not parse, or if either of its artifact
				// names is unknown to this model.
				if (parsedAnno !=null && parsedAnno.getRestrictionType()== RestrictionType.OPCHANGE 
						&& containsArtifact(parsedAnno.getTargetArtifact()) 
						&& containsArtifact(parsedAnno.getContext())) {
						// Only ActivityDiagramImpl instances can record operation changes; notes
						// on other implementations are dropped.
						if (ad instanceof ActivityDiagramImpl) {
							ActivityDiagramImpl adImpl = (ActivityDiagramImpl)ad;
							adImpl.createChangeAddToList(parsedAnno.getContext(), parsedAnno.getTargetArtifact(), parsedAnno.getOpType(), parsedAnno.getNumber(), parsedAnno.getEventDepCondType());
						}
				} else if (parsedAnno !=null && parsedAnno.getRestrictionType()==RestrictionType.MAXMULT 
						&& containsArtifact(parsedAnno.getTargetArtifact()) 
						&& containsArtifact(parsedAnno.getContext())) {
					// The restriction goes on the context artifact and names the target. For
					// example, context "Order", target "Item" and number 5 give Order a limit of 5
					// Item artifacts. The target keeps the spelling used in the note.
					Artifact contextArtifact = this.getArtifact(parsedAnno.getContext());
					// Only ArtifactImpl can store restrictions; any other Artifact implementation
					// is left unchanged.
					if (contextArtifact instanceof ArtifactImpl) {
						ArtifactImpl contextArtifactImpl = (ArtifactImpl)contextArtifact;
						contextArtifactImpl.addArtifactMultRel(parsedAnno.getTargetArtifact(), parsedAnno.getNumber());
					}
				}
			}
		}
	}
}
