package business.com.datarepository.filehelper;

/**
 * 文件存储
 */

public class FileHelper {
}
