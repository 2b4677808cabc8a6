/*
 * Adapts an OutputStream to ByteSink by writing each byte straight to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteStreamSink extends ByteSink {

	private final OutputStream out;

	public ByteStreamSink(OutputStream out){
		this.out=out;
		init();
	}

	@Override
	void writeByte(int intValue) throws IOException {
		out.write(intValue);
	}	
		
	
}
