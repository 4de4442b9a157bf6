/*
 * Builds a QuizModel from an XML file in the app's assets, using SAX callbacks that this class
 * handles itself. The quiz, the current question and the current answer are kept as fields.
 * startElement creates them, characters collects text into _content, and endElement stores that
 * text and adds each finished answer or question to its parent. A parse or I/O error is printed,
 * and whatever quiz was built up to that point is returned, or null if no quiz element was
 * reached.
 */
package glc.learningames.kuisyariah.view;

import android.content.Context;

import glc.learningames.kuisyariah.model.AnswerModel;
import glc.learningames.kuisyariah.model.QuestionModel;
import glc.learningames.kuisyariah.model.QuizModel;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class QuizXmlSerializer extends DefaultHandler {
	private StringBuilder _content;
	private QuizModel _quiz;
	private QuestionModel _question;
	private AnswerModel _answer;
	private String tempValue;
    private String _currentElement;

    private Context _context;
	
	public QuizXmlSerializer(Context context) {
		_context = context;
	}
	
	/**
	 * The asset stream is closed by try-with-resources even when parsing throws. Parsing runs on
	 * this handler's own fields, so the result is the _quiz left by the callbacks.
	 */
	public QuizModel deserialize(String quizFilename) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Element names are matched on localName, which only a namespace-aware parser fills in.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(this);
			
			try (InputStream is = _context.getAssets().open(quizFilename)) {
				InputSource isrc = new InputSource(is);
				xr.parse(isrc);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _quiz;
	}
	
	@Override
	public void startDocument() throws SAXException {
	}
	
	@Override
	public void endDocument() throws SAXException {
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// The buffer is cleared at every start tag, so a leaf such as <hint> Try again </hint>
		// holds only its own text, trimmed to "Try again" in endElement.
		_content = new StringBuilder();
		
		if (localName.equalsIgnoreCase("quiz")) {
	        _quiz = new QuizModel();
	    } else if (localName.equalsIgnoreCase("question")) {
	    	// Records which object a later <text> element belongs to. hint, correct and incorrect
	    	// always go to the current question.
	    	_currentElement = "question";
	        _question = new QuestionModel();
	    } else if (localName.equalsIgnoreCase("answer")) {
	    	_currentElement = "answer";
	        _answer = new AnswerModel();
	        // Only the attribute value "true", in any letter case, marks the answer correct. A
	        // missing or different value leaves the model's default.
	        tempValue = attributes.getValue("isCorrect");
	        if (tempValue != null && tempValue.toLowerCase().equals("true")) {
	        	_answer.isCorrect = true;
	        }
	    }
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("question")) {
			// A question is added at its end tag, so all of its answers have already been added to
			// it.
			_quiz.questions.add(_question);
	    } else if (localName.equalsIgnoreCase("answer")) {
	        _question.answers.add(_answer);
	    } else if (localName.equalsIgnoreCase("text")) {
	    	// The text goes to whichever of question or answer was opened most recently, as
	    	// recorded in startElement.
	    	if (_currentElement.equals("question")) {
	    		_question.text = _content.toString().trim();
	    	} else if (_currentElement.equals("answer")) {
	    		_answer.text = _content.toString().trim();
	    	}
	        
	    } else if (localName.equalsIgnoreCase("correct")) {
	    	_question.feedback.correct = _content.toString().trim();
	    } else if (localName.equalsIgnoreCase("incorrect")) {
	    	_question.feedback.incorrect = _content.toString().trim();
	    } else if (localName.equalsIgnoreCase("hint")) {
	    	_question.hint = _content.toString().trim();
	    }
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// A parser may deliver one text run in several chunks, so the chunks are appended rather
		// than assigned.
		if (_content == null) { _content = new StringBuilder(); }
        _content.append(ch, start, length);
        
	}
}
