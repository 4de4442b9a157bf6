package glc.learningames.kuisyariah.model;

import java.util.List;

/**
 * Wraps a list of ScoreModel entries behind a getter and setter; the list is null until set.
 */
public class HighScoresModel {

	private List<ScoreModel> _scores;

	public List<ScoreModel> getScores() {
		return _scores;
	}

	public void setScores(List<ScoreModel> _scores) {
		this._scores = _scores;
	}
	
	
	
}
