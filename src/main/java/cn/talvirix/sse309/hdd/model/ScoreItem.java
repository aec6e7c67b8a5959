package cn.talvirix.sse309.hdd.model;

/** One row of a business record: date and amount. */
public class ScoreItem {

	/** date */
	private String label;
	/** amount */
	private float weight;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
