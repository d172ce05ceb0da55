/*
 * Compares two personalities' MBTI scores pair by pair. For each of four dimensions it records
 * which pole the first personality exceeds the second on, a label text and the score difference.
 * compare must be called before the fields are read; until then the texts are empty and the
 * differences are 0.
 */
package unnamed;

import com.ralnetec.models.Personality;

class PersonalityComparison {

	boolean moreExtroverted;
	boolean moreIntroverted;
	boolean moreSensible;
	boolean moreIntuitive;
	boolean moreThinking;
	boolean moreFeeling;
	boolean moreJudging;
	boolean morePerceptive;

	String extroversionText = "";
	String sensingText = "";
	String thinkingText = "";
	String judgingText = "";

	Personality first;
	Personality second;

	double extroversionDiff = 0;
	double sensingDiff = 0;
	double thinkingDiff = 0;
	double judgingDiff = 0;

	final ComparisonFragment owner;

	public PersonalityComparison(final ComparisonFragment owner,
			Personality first, Personality second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
	}

	private void compareExtroversion() {

		// Indexes 0 to 7 hold four pairs of opposite poles, so each getMbti array needs at least 8
		// entries.
		moreExtroverted = first.getMbti()[0] > second.getMbti()[0];
		moreIntroverted = first.getMbti()[1] > second.getMbti()[1];

		// The first pole wins when both are greater. For example, first {0.7, 0.6} against second
		// {0.5, 0.4} sets both flags, gives "More Extroverted", and a diff of about 0.2.
		if (moreExtroverted) {

			extroversionText = "More Extroverted";
			extroversionDiff = first.getMbti()[0] - second.getMbti()[0];

		} else if (moreIntroverted) {

			extroversionText = "More Introverted";
			extroversionDiff = first.getMbti()[1] - second.getMbti()[1];

		} else {
			// Reached when neither score is greater, for example with equal scores.
			extroversionText = "Equally Extroverted";
			extroversionDiff = 0;
		}
	}

	private void compareSensing() {

		moreSensible = first.getMbti()[2] > second.getMbti()[2];
		moreIntuitive = first.getMbti()[3] > second.getMbti()[3];

		// Follows the same rule as extroversion, on indexes 2 and 3.
		if (moreSensible) {

			sensingText = "More Sensible";
			sensingDiff = first.getMbti()[2] - second.getMbti()[2];

		} else if (moreIntuitive) {

			sensingText = "More Intuitive";
			sensingDiff = first.getMbti()[3] - second.getMbti()[3];

		} else {

			sensingText = "Equally Sensible";
			sensingDiff = 0;
		}

	}

	private void compareThinking() {

		moreThinking = first.getMbti()[4] > second.getMbti()[4];
		moreFeeling = first.getMbti()[5] > second.getMbti()[5];

		// Follows the same rule, on indexes 4 and 5.
		if (moreThinking) {
			thinkingText = "More Thinking";
			thinkingDiff = first.getMbti()[4] - second.getMbti()[4];
		} else if (moreFeeling) {
			thinkingText = "More Feeling";
			thinkingDiff = first.getMbti()[5] - second.getMbti()[5];
		} else {
			thinkingText = "Equally Thinking";
			thinkingDiff = 0;
		}

	}

	private void compareJudging() {

		moreJudging = first.getMbti()[6] > second.getMbti()[6];
		morePerceptive = first.getMbti()[7] > second.getMbti()[7];

		// Follows the same rule, on indexes 6 and 7.
		if (moreJudging) {
			judgingText = "More Judging";
			judgingDiff = first.getMbti()[6] - second.getMbti()[6];
		} else if (morePerceptive) {
			judgingText = "More Perceptive";
			judgingDiff = first.getMbti()[7] - second.getMbti()[7];
		} else {
			judgingText = "Equally Perceptive";
			judgingDiff = 0;
		}

	}

	/**
	 * Each step writes only its own fields, so the order does not change the result.
	 */
	public void compare() {
		compareExtroversion();
		compareSensing();
		compareThinking();
		compareJudging();
	}
}
