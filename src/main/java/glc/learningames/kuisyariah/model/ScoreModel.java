package glc.learningames.kuisyariah.model;

/**
 * A type with no members, used as the element type of HighScoresModel's list.
 */
public class ScoreModel {
}
