/*
 * Keeps appended objects in fixed-size array blocks that are chained into a singly linked list.
 * add fills the tail block and opens a new block when the tail is full. toString starts at head
 * and follows the link slot once per blockSize items.
 */
package unnamed;

import java.util.ArrayList;

public class ChunkedQueue
{
    final int blockSize;
    Object[] head, tail;
    int tailIndex;
    volatile int size;

    public ChunkedQueue(int blockSize) {
        this.blockSize = blockSize;
    }

    public void add(Object value) {
        if (size == 0) {
            // Each block has blockSize data slots plus one link slot at index blockSize. For
            // example, blockSize 4 gives arrays of length 5.
            Object[] block = new Object[blockSize + 1];
            head = tail = block;
            block[0] = value;
            tailIndex = 1;
        } else {
            int i = tailIndex;
            if (i == blockSize) {
                // the last slot of a full block links to the next block
                Object[] block = new Object[blockSize + 1];
                block[0] = value;
                tail[blockSize] = block;
                tail = block;
                tailIndex = 1;
            } else {
                tail[i] = value;
                tailIndex++;
            }
        }
        size++;
    }

    public Object[] getHead() {
        return head;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        int bsize = blockSize;
        int s = size;
        ArrayList list = new ArrayList(s + 1);
        Object[] block = head;
        for (int i = 0, j = 0; i < s; i++) {
            list.add(block[j]);
            // After blockSize items, j wraps to 0 and the walk moves to the linked block. With
            // size 6 and blockSize 4, it reads head[0..3] and then the second block's [0..1]. The
            // loop stops at size, so a null link at the end is never read.
            if (++j == bsize) {
                block = (Object[]) block[bsize];
                j = 0;
            }
        }
        return list.toString();
    }
}
