/*
 * SAX handler that reads an XML asset into a table of Library entries keyed by id. The `libraries`
 * element creates the table. Each `library` element builds one entry from its `id`, `sourcePath`
 * and `type` attributes and stores it at once. Errors are printed and whatever was built is
 * returned.
 */
package glc.learningames.simpleframework;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.InputStream;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LibrariesXmlSerializer extends DefaultHandler {

	private Context _context;
	private Hashtable<String, Library> _libCollection;
	private Library _library;
	private StringBuilder _content;

	/**
	 * Returns the table filled during parsing. If the asset cannot be opened or parsed, it returns
	 * the part built so far, or null when no `libraries` element was reached.
	 */
	public Hashtable<String, Library> deserialize(String fileName) {

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Element names are matched on localName, which only a namespace-aware parser fills in.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(this);
			// try-with-resources closes the asset stream after parsing, including when the parse
			// throws.
			try (InputStream is = _context.getAssets().open(fileName)) {
				InputSource inputSource = new InputSource(is);
				xr.parse(inputSource);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return _libCollection;

	}

	public LibrariesXmlSerializer(Context context) {
		this._context = context;
	}

	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void endDocument() throws SAXException {

	}

	/* Event Handlers */
	@SuppressLint("DefaultLocale")
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Text buffer restarts at every start tag, so `characters` collects only text since the
		// latest element opened.
		_content = new StringBuilder();
		// Tag names match without regard to case, so `Library` and `LIBRARY` are accepted too.
		if (localName.equalsIgnoreCase("libraries")) {
			_libCollection = new Hashtable<String, Library>();
		} else if (localName.equalsIgnoreCase("library")) {
			// A `library` element must appear inside `libraries`, since the table is created
			// there. It also needs an `id`, because Hashtable rejects a null key with a
			// NullPointerException.
			_library = new Library();
			tempValue = attributes.getValue("id");
			if (tempValue != null) {
				_library.setID(tempValue);
			}
			tempValue = attributes.getValue("sourcePath");
			if (tempValue != null) {
				_library.sourcePath = tempValue;
			}
			tempValue = attributes.getValue("type");
			if (tempValue != null) {
				// Type values are compared in lower case, for example `Sound` maps to Sound. An
				// unknown value leaves `libraryType` null.
				if (tempValue.toLowerCase().equals("bitmap")) {
					_library.libraryType = Library.LibraryType.Bitmap;
				} else if (tempValue.toLowerCase().equals("sound")) {
					_library.libraryType = Library.LibraryType.Sound;
				} else if (tempValue.toLowerCase().equals("music")) {
					_library.libraryType = Library.LibraryType.Music;
				}
			}
			// A repeated id replaces the earlier entry in the table.
			_libCollection.put(_library.getID(), _library);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

	}

	/**
	 * Scratch holder for the attribute currently being read, reused for each attribute.
	 */
	private String tempValue;

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (_content == null) {
			_content = new StringBuilder();
		}
		_content.append(ch, start, length);
	}

}
