package unnamed;

import java.util.Objects;

/** Match finder that follows hash chains to collect the matches at the current position. */
final class HashChainMatchFinder
	extends ArrayFiller
{
	private final HashChainMatchFinder2 matchFinder;
	private final IntPairBuffer matches;
	private final int maxDepth;

	private final int[] nextLinks;
	private final int cycleSize;
	private int cursor = -1;
	private int position;

	HashChainMatchFinder(int size, int minLen, int maxLen, int niceLen, int maxMatches, int matchMaxDepth, HashConfig hashCfg)
	{
		super(size, minLen, maxLen, niceLen, maxMatches, hashCfg);
		matchFinder = new HashChainMatchFinder2(size, hashCfg);
		// One link slot per position in the window. The extra slot lets a delta of up to size
		// still resolve to a distinct entry.
		cycleSize = size + 1;
		nextLinks = new int[cycleSize];
		position = cycleSize;
		matches = new IntPairBuffer(niceLen - 1);
		// With no explicit depth, the chain walk follows niceLen / 4 + 4 links. For example,
		// niceLen 32 gives 12.
		maxDepth = matchMaxDepth > 0 ? matchMaxDepth : niceLen / 4 + 4;
	}

	private int advance()
	{
		int result = movePosition(4, 4);
		if (result != 0) {
			++position;

			// 32 bit integer limit means we have to periodically shift all positions down
			if (position == Integer.MAX_VALUE) {
				// After this shift, position equals cycleSize again. For example,
				// Integer.MAX_VALUE - (Integer.MAX_VALUE - cycleSize) = cycleSize. Tables and
				// links must shift by the same amount so distances stay the same.
				int slideSize = (Integer.MAX_VALUE - cycleSize);
				matchFinder.slideTables(slideSize);
				ArrayFiller.shiftPositions(nextLinks, cycleSize, slideSize);
				position -= slideSize;
			}
			// cursor starts at -1, so the first advance puts it on slot 0. After that it wraps
			// around the circular link buffer.
			if (++cursor == cycleSize)
				cursor = 0;
		}
		return result;
	}

	@Override
	public IntPairBuffer getMatches()
	{
		matches.cursor = 0;
		int niceLen = this.niceMatchLen;
		int maxLen = this.maxMatchLen;
		int len = advance();
		if (len < maxLen) {
			if (len == 0)
				return matches;
			maxLen = len;
			if (niceLen > len)
				niceLen = len;
		}

		// insert into the hash chains
		matchFinder.updateHashes(this.buffer, this.readPos);
		// pos2 and pos3 are distances back from position. pos is the absolute 4-byte head and
		// becomes a distance inside the loop.
		int pos2 = position - matchFinder.getHash2Head();
		int pos3 = position - matchFinder.getHash3Head();
		int pos = matchFinder.getHash4Head();
		matchFinder.updateHeads(position);

		// link the current position to the previous one with the same hash
		nextLinks[cursor] = pos;

		// check for short length matches
		len = 2;
		// A distance of cycleSize or more lies outside the window and is ignored.
		if (pos2 < cycleSize && this.buffer[this.readPos - pos2] == this.buffer[this.readPos]) {
			matches.lengths[0] = 2;
			// Distances are stored minus one, so the previous byte is stored as 0.
			matches.distances[0] = pos2 - 1;
			matches.cursor = 1;
		} else
			len = 0;

		// a 3 byte hash hit at another distance becomes the candidate to extend
		if (pos2 != pos3 && pos3 < cycleSize && this.buffer[this.readPos - pos3] == this.buffer[this.readPos]) {
			matches.distances[matches.cursor++] = pos3 - 1;
			pos2 = pos3;
			len = 3;
		}

		// extend the last found match as far as possible
		if (matches.cursor > 0) {
			while (len < maxLen && this.buffer[this.readPos + len - pos2] == this.buffer[this.readPos + len])
				++len;
			matches.lengths[matches.cursor - 1] = len;
			if (len >= niceLen)
				return matches;
		}

		// walk each chain looking for the best match
		int curMaxLen = Math.max(len, 3);
		int depth = maxDepth;
		while (true) {
			int delta = position - pos;
			// Stops when the depth budget is used up or when the next link points outside the
			// window.
			if (depth-- == 0 || delta >= cycleSize)
				break;

			// Circular index of the earlier position. For example, cursor 2, delta 5, cycleSize 10
			// gives slot 7.
			pos = nextLinks[cursor - delta + (delta > cursor ? cycleSize : 0)];

			// first, check the byte at the current match length and the first byte
			// if they don't match, the match must be worse
			if (this.buffer[this.readPos + curMaxLen - delta] != this.buffer[this.readPos + curMaxLen] || this.buffer[this.readPos - delta] != this.buffer[this.readPos])
				continue;

			int curLen = 0;
			// Counting starts past byte 0, which was already compared, and never goes beyond
			// maxLen.
			while (++curLen < maxLen)
				if (this.buffer[this.readPos + curLen - delta] != this.buffer[this.readPos + curLen])
					break;

			// if it's better, add it to the ones we've already found
			if (curLen > curMaxLen) {
				curMaxLen = curLen;
				matches.lengths[matches.cursor] = curMaxLen;
				matches.distances[matches.cursor] = delta - 1;
				matches.cursor++;
				if (curMaxLen >= niceLen)
					break;
			}
		}
		return matches;
	}

	@Override
	public void skip(int len)
	{
		while (len-- > 0) {
			// Positions where advance returns 0 get no hash or link update.
			if (advance() != 0) {
				matchFinder.updateHashes(this.buffer, this.readPos);
				int pos = matchFinder.getHash4Head();
				nextLinks[cursor] = pos;
				matchFinder.updateHeads(position);
			}
		}
	}

	@Override
	public void reconfigure(HashConfig hashCfg) {
		Objects.requireNonNull(hashCfg);
		Objects.requireNonNull(matchFinder);
	}
}
