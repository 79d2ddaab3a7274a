package com.telsazo.peg.ptaf.datagenerator.control;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Reads one request description file and keeps its input names, number, app code and service
 * description.
 */
public class FileParser {
	private List<String> headers;

	//the path of the location of all the xml files.
	private String xmlFileDir;
	
	private String appCode;
	private String appNumber;
	private String serviceName;

	
	/**
	 * the construct method
	 * @param src the path of the location of all the xml files
	 */
	public FileParser(String src)
	{
		this.xmlFileDir = src;
		this.appCode = "";
		this.appNumber = "";
	}
	
	/**
	 * Headers are replaced on every call, so results from an earlier file never carry over. A name
	 * already containing ".xml" anywhere is used as given. The directory is joined by plain
	 * concatenation, so it must end with a separator.
	 */
	public void getHeadersFromIDFNumber( String xmlName ) {
		SAXReader sr = new SAXReader();
		headers = new ArrayList<String>();
		
		String xmlFile = "";
		if(xmlName.indexOf(".xml")!=-1)
		  xmlFile = xmlFileDir + xmlName;
		else
		  xmlFile = xmlFileDir + xmlName + ".xml";
		
		try {
			//do not resolve external entities or external DTDs
			sr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Read as a file, not a URL, so a name such as "C:\\x.xml" is a plain file name on Linux.
			Document doc = sr.read( new File(xmlFile) );
			Element myRoot = doc.getRootElement();
			//get the application code and appNumber 
			List<Element> request = myRoot.elements("request");
			// Only the first request, meta, owner, detail, description and inputs elements are
			// read. If one is absent, the exception is caught below. Fields set before that point
			// keep their new values, and headers keeps only the names added so far.
			this.appNumber = request.get(0).attributeValue("number");
			List<Element> inputs = request.get(0).elements("inputs");
			List<Element> meta = request.get(0).elements("meta");
			List<Element> owner = meta.get(0).elements("owner");
			this.appCode = owner.get(0).attributeValue("appcode");
			
			//get the service description
			List<Element> detail = meta.get(0).elements("detail");
			List<Element> description = detail.get(0).elements("description");
			this.serviceName = description.get(0).getText();
			
			//for loop to get all the input name 
			
			List<Element> input = inputs.get(0).elements("input");
			for(Element element: input)
			{
				headers.add(element.attributeValue("name"));
			}

			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the list filled by this call; it is empty when parsing stopped before any input was
	 * read.
	 */
	public List<String> getHeadersFromIDFName( String idf_name )
	{
		getHeadersFromIDFNumber(idf_name);
		return headers;
	}
	
	public String getAppCode()
	{
		return this.appCode;
	}
	
	public String getAppNumber()
	{
		return this.appNumber;
	}
	
	public String getServiceName()
	{
		return this.serviceName;
	}
	public static void main(String[] args) {
		FileParser fp = new FileParser( "C:\\CDT\\SRT_Migrate\\WEB-INF\\dat\\");
		fp.getHeadersFromIDFNumber("901770056");
	}
}
