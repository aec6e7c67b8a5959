/*
 * Describes one file part for an upload, with a field name, a file name and a content type. The
 * body is an open stream, a File or a byte array, depending on the constructor used. The File
 * constructor sets both the file and an open stream, while the others set only the stream or only
 * the bytes.
 */
package cn.talvirix.sse309.hdd.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**@desc 上传的文件bean*/
public class UploadFile {

	private String contentType = "application/octet-stream";
	private String fieldName;
	private InputStream stream;
	private File file;
	private byte[] bytes;
	private String fileName;
	private int length;
	
	public UploadFile(InputStream stream, int length, String fieldName,String fileName, String contentType)
	{
		this.stream = stream;
		this.length = length;
		this.fieldName = fieldName;
		this.fileName = fileName;
		// This constructor stores contentType as given, so a null replaces the octet-stream
		// default; the other two constructors keep the default when given null.
		this.contentType = contentType;
	}
	
	public UploadFile(String fieldName, File file, String fileName, String contentType) {
		this.fieldName = fieldName;
		this.fileName = fileName;
		this.file = file;
		try {
			// The stream opens on construction. If the file is missing or cannot be opened,
			// construction fails.
			stream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			// Turns the checked exception into an unchecked one, keeping the original as the
			// cause.
			throw new IllegalArgumentException("Cannot open upload file: " + file, e);
		}
		if (contentType != null)
			this.contentType = contentType;
	}

	public UploadFile(String fieldName, byte[] bytes, String fileName,
			String contentType) {
		this.bytes = bytes;
		this.fieldName = fieldName;
		this.fileName = fileName;
		if (contentType != null) {
			this.contentType = contentType;
		}
	}
	
	public int getLength()
	{
		// Only the stream constructor sets length, so for File and byte-array uploads it stays 0.
		return length;
	}

	public File getFile() {
		return file;
	}

	public InputStream getStream() {
		return stream;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
