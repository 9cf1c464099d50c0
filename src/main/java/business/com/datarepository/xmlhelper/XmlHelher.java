package business.com.datarepository.xmlhelper;

/**
 * XML存储
 */

public class XmlHelher {
}
