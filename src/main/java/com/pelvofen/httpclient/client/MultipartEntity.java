/*
 * Builds a multipart/form-data request body entirely in memory. String and file parts are appended
 * to a byte buffer in the order they are added, separated by a random boundary that getContentType
 * also advertises. The first call to getContentLength appends the closing boundary, so all parts
 * must be added before it; writeTo and getContent do not add it themselves. Both replay a copy of
 * the buffer through a stream that logs how many bytes have been read. I/O errors while building
 * are logged rather than thrown, so a failed part leaves whatever bytes were already written.
 */
package com.pelvofen.httpclient.client;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public class MultipartEntity implements HttpEntity {
	private static final char[] boundaryChars;
	private String boundary;
	/**
	 * Holds the whole encoded body. Every add method writes here, and each writeTo or getContent
	 * call reads a fresh copy of it.
	 */
	ByteArrayOutputStream buffer;
	/**
	 * Set once the closing boundary is written, so repeated getContentLength calls append it only
	 * once.
	 */
	boolean finished;
	/**
	 * False until the first part is written. It decides whether the opening delimiter needs a
	 * leading CRLF.
	 */
	boolean started;
	/**
	 * True right after a file part, because file data ends without a delimiter, so the next part
	 * must write one first.
	 */
	boolean afterFile;
	/**
	 * Turns on logging on every read in ProgressInputStream.
	 */
	private static boolean debug = true;

	static {
		boundaryChars = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
				.toCharArray();
	}

	public MultipartEntity() {
		this.boundary = null;
		this.buffer = new ByteArrayOutputStream();
		this.finished = false;
		this.started = false;

		final StringBuffer buf = new StringBuffer();
		final Random rand = new Random();
		// Draws 30 characters uniformly from the 64-character alphabet to form the boundary.
		for (int count = 30, i = 0; i < count; ++i) {
			buf.append(
					MultipartEntity.boundaryChars[rand.nextInt(MultipartEntity.boundaryChars.length)]);
		}
		this.boundary = buf.toString();
	}

	private void writeStartBoundary() {
		// The opening boundary is written once, before the first part, whatever type it is; a part
		// after a file part first gets the boundary that the file data lacks.
		if (!this.started || this.afterFile) {
			try {
				// With boundary B, the first part writes "--B" plus CRLF. A part that follows a
				// file part writes CRLF, "--B" and CRLF.
				this.buffer.write(((this.started ? "\r\n--" : "--") + this.boundary + "\r\n").getBytes());
			} catch (IOException e) {
				Log.e("MultipartEntity", e.getMessage(), e);
			}
		}
		this.started = true;
		this.afterFile = false;
	}

	public final void addStringPart(final String name, final String value) {
		this.writeStartBoundary();
		final String charset = "utf-8";
		try {
			this.buffer.write(("Content-Disposition: form-data; name=\"" + name
					+ "\"\r\n").getBytes());
			this.buffer.write(("Content-Type: text/plain; charset=" + charset
					+ "\r\n").getBytes());
			this.buffer.write("Content-Transfer-Encoding: 8bit\r\n\r\n"
					.getBytes());
			// Only the value is encoded as UTF-8. The header lines and the field name use the
			// platform default charset through getBytes().
			this.buffer.write(value.getBytes(charset));
			// Ends each string part with a full delimiter, which is why writeStartBoundary writes
			// nothing before the next part.
			this.buffer.write(("\r\n--" + this.boundary + "\r\n").getBytes());
		} catch (IOException e) {
			Log.e("MultipartEntity", e.getMessage(), e);
		}
	}

	/**
	 * Unlike addStringPart, no boundary is written after the data here: the next part's
	 * writeStartBoundary or the closing boundary of getContentLength follows it.
	 */
	private void writeStreamPart(final String name, final String fileName,
			final InputStream stream) {
		this.writeStartBoundary();
		// Set before the data is copied, so even if reading fails partway through, the next part
		// still begins with a delimiter.
		this.afterFile = true;
		try {
			final String mimeType = "application/octet-stream";
			final String mergedInfo = "Content-Type: " + mimeType + "\r\n";
			this.buffer.write(("Content-Disposition: form-data; name=\"" + name
					+ "\"; filename=\"" + fileName + "\"\r\n").getBytes());
			this.buffer.write(mergedInfo.getBytes());
			this.buffer.write("Content-Transfer-Encoding: binary\r\n\r\n"
					.getBytes());
			final byte[] tmp = new byte[4096];
			int l;
			// Copies the stream in 4096-byte chunks, so the whole file ends up held in memory.
			while ((l = stream.read(tmp)) != -1) {
				this.buffer.write(tmp, 0, l);
			}
			this.buffer.flush();
		} catch (IOException e) {
			Log.e("MultipartEntity", e.getMessage(), e);
		} finally {
			try {
				// The stream is closed here on every path, so addFilePart does not close the
				// stream it opens itself.
				stream.close();
			} catch (IOException e2) {
				Log.e("MultipartEntity", e2.getMessage(), e2);
			}
		}
	}

	public final void addFilePart(final String fileName, final File file) {
		try {
			final InputStream inputStream = new FileInputStream(file);
			// The form field name comes from the fileName argument, and the filename attribute
			// comes from the file's own name. A missing file is logged, and no part is added.
			this.writeStreamPart(fileName, file.getName(), inputStream);
		} catch (FileNotFoundException e) {

			Log.e("MultipartEntity", e.getMessage(), e);
		}
	}

	@Override
	public long getContentLength() {
		if (!this.finished) {
			try {
				this.buffer.write(("\r\n--" + this.boundary + "--\r\n")
						.getBytes());
			} catch (IOException e) {
				Log.e("MultipartEntity", e.getMessage(), e);
			}
			this.finished = true;
		}
		// Each call copies the whole buffer just to measure its length.
		return this.buffer.toByteArray().length;
	}

	public Header getContentType() {
		return new BasicHeader("Content-Type",
				"multipart/form-data; boundary=" + this.boundary);
	}

	public boolean isChunked() {
		return false;
	}

	public boolean isRepeatable() {
		// Repeatable because every writeTo reads a new copy of the same buffer.
		return true;
	}

	public boolean isStreaming() {
		return false;
	}

	public void writeTo(final OutputStream stream) throws IOException {
		final InputStream inStream = new ProgressInputStream(
				new ByteArrayInputStream(this.buffer.toByteArray()),
				this.buffer.toByteArray().length);
		final byte[] tmp = new byte[4096];
		int l;
		while ((l = inStream.read(tmp)) != -1) {
			stream.write(tmp, 0, l);
		}
		stream.flush();
	}

	public Header getContentEncoding() {
		return null;
	}

	@Override
	public void consumeContent() throws IOException, UnsupportedOperationException {
		// isStreaming is always false, so this method does nothing.
		if (this.isStreaming()) {
			throw new UnsupportedOperationException(
					"Streaming entity does not implement #consumeContent()");
		}
	}

	@Override
	public InputStream getContent() throws IOException,
			UnsupportedOperationException {
		return new ProgressInputStream(
				new ByteArrayInputStream(this.buffer.toByteArray()),
				this.buffer.toByteArray().length);
	}

	/**
	 * Counts the bytes read and logs the progress.
	 */
	class ProgressInputStream extends FilterInputStream {
		/**
		 * Running total of bytes returned by the reads. The end-of-stream value of -1 is not added
		 * to it.
		 */
		private volatile long bytesRead;
		private final long totalSize;

		public ProgressInputStream(final InputStream inputStream,
				final long total) {
			super(inputStream);
			this.bytesRead = 0L;
			this.totalSize = total;
		}

		@Override
		public boolean markSupported() {
			return false;
		}

		@Override
		public int read() throws IOException {
			return this.updateProgress(super.read());
		}

		@Override
		public int read(final byte[] buf, final int offset, final int count)
				throws IOException {
			// FilterInputStream.read(byte[]) delegates to this method, so the reads made by
			// writeTo are counted as well.
			return this.updateProgress(super.read(buf, offset, count));
		}

		private int updateProgress(final int count) {
			// A count of -1 at the end of the stream is returned unchanged but not added to the
			// total.
			if (count > 0) {
				this.bytesRead += count;
			}
			if (MultipartEntity.debug) {
				Log.d("MultipartEntity",
						"update file progress, current read size: " + this.bytesRead + "total size: " + this.totalSize);
			}
			return count;
		}
	}
}
