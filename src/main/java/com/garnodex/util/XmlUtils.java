package com.garnodex.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the gateway's XML answers.
 */
public class XmlUtils {

	/**
	 * Every element named by the path ("//method": each method element, wherever it stands) as a
	 * map of its attributes and child elements, name to trimmed text, in document order.
	 *
	 * @throws Exception when the text is not well-formed XML
	 */
	public static List<Map<String, Object>> convertNodesFromXml(String xml, String path) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.trim().getBytes("UTF-8")));
		String name = path.startsWith("//") ? path.substring(2) : path;
		NodeList nodes = doc.getElementsByTagName(name);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			Map<String, Object> map = new HashMap<String, Object>();
			NamedNodeMap attributes = element.getAttributes();
			for (int j = 0; j < attributes.getLength(); j++) {
				map.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue().trim());
			}
			NodeList children = element.getChildNodes();
			for (int j = 0; j < children.getLength(); j++) {
				Node child = children.item(j);
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					map.put(child.getNodeName(), child.getTextContent().trim());
				}
			}
			list.add(map);
		}
		return list;
	}
}
