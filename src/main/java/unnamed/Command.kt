/*
 * Holds one command: a method type number, a callback id and optional raw byte parameters.
 */
package unnamed

class Command(val methodType: Int, val callbackId: String, val params: ByteArray?) {
    override fun toString(                      
        
    ): String {
        return "Command(methodType=${methodType}, callbackId=${callbackId}, params=${params})"
    }
}
