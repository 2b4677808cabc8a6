/*
 * Buffers log text in a 51200-byte in-memory buffer and writes it to a log file in encrypted
 * frames. Each frame is a 4-byte big-endian length followed by the bytes returned by the
 * controller's encrypt call. open() must succeed before write, flush or rotate, since it allocates
 * the buffer and opens the file channel. writeToFile moves to a new file when the rotation time
 * has passed (one-file strategy) or when the file reaches maxFileSize. rotate() renames the
 * current file with a timestamp and reopens the original path. close() flushes whatever is still
 * buffered. maxFileSize is static, so every instance shares the value read by the latest open().
 */
package com.taobao.tao.log.file;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.ITLogMonitor;
import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;
import com.taobao.tao.log.collect.LogFileUploadManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public  class LogFileManager{
	private String filePath;
	private File logFile;
	private FileChannel fileChannel;
	private ITLogMonitor monitor;
	/**
	 * 文件最大限制 运行时设置
	 */
	private static long  maxFileSize;
	/**
	 * 日志缓冲区默认大小 50k
	 */
	private ByteBuffer buffer;
    private FileOutputStream outputStream;
	protected LogFileManager(String path){
		this.filePath = path;
	}

	/**
	 * Returns false when the path is empty, the configured maximum size is not positive, or an
	 * IOException occurs. An existing file is appended to only if its header checks out; otherwise
	 * it is deleted and recreated with a fresh header.
	 */
	protected boolean open(){
		if(TextUtils.isEmpty(filePath)){
			return false;
		}
		try {
			maxFileSize = TLogUtils.getMaxFileSize(TLogInitializer.getContext());
			if(maxFileSize<=0){
				return false;
			}
			buffer = ByteBuffer.allocate(51200);
			monitor = TLogInitializer.getMonitor();
			logFile = new File(filePath);
			//已存在的文件需要校验文件头
			if(logFile.exists()){
				// Reads the first five bytes of the existing file. A shorter file leaves the
				// remaining bytes of data at 0, which fails the check below.
				FileInputStream fis = new FileInputStream(logFile);
				BufferedInputStream bis = new BufferedInputStream(fis);
				byte[] data = new byte[5] ;
				bis.read(data);
				boolean isNewFile = false;
				// Indices 0 to 3 must equal FILE_MAGIC and index 4 must be the version byte 4 that
				// writeHeader writes. Any mismatch marks the file for recreation.
				for (int i=0;i<5;i++){
					if(i>=4){
						if(data[i]!=4){
							isNewFile = true;
						}
						bis.close();
						fis.close();
						break;
					}
					if(TLogConstant.FILE_MAGIC[i]!=data[i]){
						isNewFile = true;
						break;
					}
				}
				if(isNewFile){
					//文件头不匹配，重新创建文件
					logFile.delete();
					createFile(logFile);
					outputStream = new FileOutputStream(logFile,true);
					fileChannel = outputStream.getChannel();
					writeHeader(fileChannel);
				}else{
					// The header is already valid, so new frames are appended after the existing
					// content without writing another header.
					outputStream = new FileOutputStream(logFile,true);
					fileChannel = outputStream.getChannel();
				}
			}else{
				createFile(logFile);
				String fileName = logFile.getName();
				if(!TextUtils.isEmpty(fileName)){
					TLogUtils.recordFileName(TLogUtils.parseBaseName(fileName));
				}
				outputStream = new FileOutputStream(logFile,true);
				fileChannel = outputStream.getChannel();
				writeHeader(fileChannel);
			}
			//将当前文件路径记录在sp中
			if(TLogInitializer.getFileSaveStrategy() == TLogFileSaveStrategy.MOREFILE){
				// With the multi-file strategy, the absolute path of the active file is stored
				// under a key suffixed per context, so it can be looked up later.
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
				SharedPreferences.Editor editor = sp.edit();
				if(logFile!=null){
					editor.putString("tlog_current_file_name" + TLogUtils.getKeySuffix(TLogInitializer.getContext()),logFile.getAbsolutePath());
					editor.apply();
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns true only when this call created the file. It returns false if the file already
	 * existed, the parent directories could not be made, or createNewFile threw.
	 */
	private boolean createFile(File file){
		boolean state = false;
		if (file != null) {
			boolean dirsReady = true;
			File parent = file.getParentFile();
			if (!parent.exists()) {
				dirsReady = parent.mkdirs();
			}
			try {
				if(dirsReady){
					state = file.createNewFile();
				}
			} catch (IOException ex) {
				if(monitor!=null){
					ex.getMessage();
				}
				ex.printStackTrace();
			}
		}
		return state;
	}

	/**
	 * Writes nothing and does not buffer the entry when no controller is set, because frames
	 * cannot be encrypted without one.
	 */
	public void write(String log){
		if(TextUtils.isEmpty(log)){
			return;
		}
		byte[] logb = log.getBytes();
		if(TLogInitializer.getController() == null){
			Log.e("TLog.LogFileManager", "The TLogControler can not be null!");
			return;
		}
		int frameLength = logb.length;
		// Example: with position 51000, a 300-byte entry gives 51300, which is over 51200. The
		// 51000 buffered bytes are encrypted and framed, the buffer is reset, and then the 300
		// bytes are stored.
		if(buffer.position()+frameLength<=51200){
			buffer.put(log.getBytes());
		}else{
			//写文件操作
			byte[] logbs = new byte[buffer.position()];
			System.arraycopy(buffer.array(), 0, logbs, 0, buffer.position());
			byte[] encryLog = TLogInitializer.getController().encrypt(logbs);
			if(encryLog!=null){
				// The frame prefix holds the encrypted length, not the plain length, so a reader
				// can skip or decrypt frame by frame.
				byte[] count = intToBytes(encryLog.length);
				byte[] frame = new byte[count.length + encryLog.length];
				System.arraycopy(count, 0, frame, 0, count.length);
				System.arraycopy(encryLog, 0, frame, count.length, encryLog.length);
				writeToFile(frame);
			}else{
				if(TLogInitializer.isDebug()){
					Log.e("TLog.LogFileManager", "\u65e5\u5fd7\u52a0\u5bc6\u5931\u8d25");
				}
			}
			//清除缓存
			buffer.rewind();
			//保证不溢出
			if(buffer.position()+frameLength<=51200){
				try {
					buffer.put(logb);
				} catch (BufferOverflowException e) {
				}
			}else{
				Log.e("TLog.LogFileManager", "the log is too large and can not write to file");
			}
		}
	}

	private void writeToFile(byte[] logBytes){
		if(logBytes == null){
			return;
		}
		try {
			// 单文件策略
			if(TLogInitializer.getFileSaveStrategy() == TLogFileSaveStrategy.ONEFILE){
				long nextTime = TLogInitializer.getNextRotateTime();
				long currentTime = System.currentTimeMillis();
				// 需要生成新文件
				if(nextTime < currentTime){
					// Once the rotation time has passed, the current file is closed and a new path
					// is derived from the same base name. The next rotation time is then
					// recomputed, so this happens once per period.
					String fileName = TLogUtils.parseBaseName(logFile.getName());
					String filePath = TLogUtils.createLogFilePath(TLogInitializer.getContext(), fileName);
					if(TextUtils.isEmpty(filePath)){
						return;
					}
					fileChannel.close();
					outputStream.close();
					logFile = new File(filePath);
					if(!logFile.exists()){
						createFile(logFile);
					}
					TLogUtils.recordFileName(fileName);
					 outputStream = new FileOutputStream(logFile,true);
					fileChannel = outputStream.getChannel();
					writeHeader(fileChannel);
					//每次生成新文件，都会更新一次时间
					nextTime = TLogUtils.getNextRotateTime();
					TLogInitializer.setNextRotateTime(nextTime);
				}
			}
			// The size check uses the file length on disk and does not include the frame about to
			// be written. A file can therefore exceed maxFileSize by up to one frame.
			if(logFile!=null && logFile.length() >= maxFileSize){
				//文件超过最大限制，生成新文件
				fileChannel.close();
				outputStream.close();
				// Under the one-file strategy the full file is deleted rather than kept, so at
				// most one file per base name remains.
				if(TLogInitializer.getFileSaveStrategy() == TLogFileSaveStrategy.ONEFILE){
					logFile.delete();
				}
				String fileName = TLogUtils.parseBaseName(logFile.getName());
				String filePath = TLogUtils.createLogFilePath(TLogInitializer.getContext(), fileName);
				if(TLogInitializer.isDebug()){
					String message = "Create new File and the new file name is : " + filePath;
				}
				if(TextUtils.isEmpty(filePath)){
					return;
				}
				logFile = new File(filePath);
				createFile(logFile);
				TLogUtils.recordFileName(fileName);
				 outputStream = new FileOutputStream(logFile,true);
				fileChannel = outputStream.getChannel();
				writeHeader(fileChannel);
				//将当前文件路径记录在sp中
				if(TLogInitializer.getFileSaveStrategy() == TLogFileSaveStrategy.MOREFILE){
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
					SharedPreferences.Editor editor = sp.edit();
					if(logFile!=null){
						editor.putString("tlog_current_file_name" + TLogUtils.getKeySuffix(TLogInitializer.getContext()),logFile.getAbsolutePath());
						editor.apply();
					}
				}
				int logBytesLength = logBytes.length;
				// The channel position is saved first. If write reports fewer bytes than the frame
				// holds, the file is cut back to that position so a partial frame is not left
				// behind.
				long seek = fileChannel.position();
				int length = fileChannel.write(ByteBuffer.wrap(logBytes));
				if(logBytesLength!=length){
					fileChannel.truncate(seek);
				}
			}else{
				int logBytesLength = logBytes.length;
				long seek = fileChannel.position();
				int length = fileChannel.write(ByteBuffer.wrap(logBytes));
				if(logBytesLength!=length){
					fileChannel.truncate(seek);
				}
			}
		} catch (IOException ex) {
			if(monitor!=null){
				ex.getMessage();
			}
			ex.printStackTrace();
		}
	}
	
	/**
	 * Big-endian encoding. For example, 300 is 0x0000012C, which gives {0, 0, 1, 44}.
	 */
	public static byte[] intToBytes(int n){  
        byte[] b = new byte[4];  
        b[0] = (byte) (n >> 24 & 0xFF);  
        b[1] = (byte) (n >> 16 & 0xFF);  
        b[2] = (byte) (n >> 8 & 0xFF);  
        b[3] = (byte) (n & 0xFF);  
        return b;  
	} 

	/**
	 * Closes the channel and stream if the object is collected while they are still open.
	 */
	@Override
	protected void finalize() {
		try {
			if(fileChannel != null){
				fileChannel.close();
			}
			if(outputStream != null){
				outputStream.close();
			}
			super.finalize();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the buffered bytes as one frame in the same format as write. Returns false when there
	 * is no channel, no controller, an empty buffer, a null encryption result, or an IOException.
	 * A false result therefore does not always mean an error.
	 */
	public boolean flush(){
		boolean result = true;
		try {
			if(fileChannel != null){
				// 将缓存的数据写入文件
				if(TLogInitializer.getController() != null){
					if(TLogInitializer.isDebug()){
						String message = "flushBuffer and the length of bytebuffer is : " + buffer.position();
					}
					if(buffer.position()>0){
						byte[] bytesTmp = new byte[buffer.position()] ;
						System.arraycopy(buffer.array(), 0, bytesTmp, 0, buffer.position());
						byte[] bytesTmps = TLogInitializer.getController().encrypt(bytesTmp);
						if(bytesTmps!=null){
							byte[] count = intToBytes(bytesTmps.length);
							fileChannel.write(ByteBuffer.wrap(count));
							fileChannel.write(ByteBuffer.wrap(bytesTmps));
							// force(true) syncs both content and metadata to storage before the
							// buffer is reset. If encryption fails, the buffer is kept for a later
							// attempt.
							fileChannel.force(true);
							buffer.rewind();
						}else{
							result = false;
							if(TLogInitializer.isDebug()){
							}
						}
					}else{
						result = false;
					}
				}else{
					result = false;
				}
			}else{
				result = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * flush runs before the channel is closed, so buffered entries reach the file. IOExceptions
	 * from closing are ignored.
	 */
	public void close() {
		  try {
			if (fileChannel != null ) {
				flush();
				fileChannel.close();
			}
			  if(outputStream != null){
				  outputStream.close();
			  }
		} catch (IOException e) {
			
		}

	}
	
	public String getFileName(){
		if(logFile != null){
			return logFile.getName();
		}
		return null;
	}
	
	/**
	 * Requires the current path to contain ".tlog". For example, /d/a.tlog is renamed to
	 * /d/a_<millis>.tlog.
	 */
	public void rotate(){
		String path = logFile.getAbsolutePath();
		
		int lastIndex = path.lastIndexOf(".tlog");
		String base = path.substring(0,lastIndex);
		long ct = System.currentTimeMillis();
		base = base+"_"+ct+".tlog";
		
		File rotaeFile = new File(base); 
		// The rename happens before close(), so the pending buffer is flushed through the channel
		// that is still open. On Android's Linux file system, that channel still refers to the
		// renamed file.
		boolean result = logFile.renameTo(rotaeFile);
		try {
			close();
			// If the rename succeeded, the original path no longer exists and is recreated with a
			// new header. The upload manager is then told about the rotated file. If the rename
			// failed, the same file is simply reopened for appending.
			if(!logFile.exists()){
				createFile(logFile);
				String fileName = TLogUtils.parseBaseName(logFile.getName());
				TLogUtils.recordFileName(fileName);
				outputStream = new FileOutputStream(logFile,true);
				fileChannel = outputStream.getChannel();
				if(buffer.position()!=0){
					buffer.rewind();
				}
				writeHeader(fileChannel);
				LogFileUploadManager.getInstance(TLogInitializer.getContext()).onFileRotated(result,base);
			}else{
				outputStream = new FileOutputStream(logFile,true);
				fileChannel = outputStream.getChannel();
			}
		} catch (IOException e) {
			e.printStackTrace();
			LogFileUploadManager.getInstance(TLogInitializer.getContext()).onFileRotated(false,logFile.getAbsolutePath());
		}
		
	}

	/**
	 * Header layout: FILE_MAGIC, the version byte 4, then an optional one-byte length and the user
	 * name bytes, and finally the bytes 1, 2. Write errors are only printed.
	 */
	private void writeHeader(FileChannel fileChannel){
		try {
			fileChannel.write(ByteBuffer.wrap(TLogConstant.FILE_MAGIC));
			fileChannel.write(ByteBuffer.wrap(new byte[]{4}));
			String userName = TLogInitializer.getUserName();
			if(userName!=null){
				// The length is stored in a single byte cast from the UTF byte count of the name.
				byte length = (byte)userName.getBytes().length;
				byte[] logb = userName.getBytes();
				fileChannel.write(ByteBuffer.wrap(new byte[]{length}));
				fileChannel.write(ByteBuffer.wrap(logb));
			}
			fileChannel.write(ByteBuffer.wrap(new byte[]{1,2}));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
