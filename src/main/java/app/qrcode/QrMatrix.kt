package app.qrcode

/**
 * A square bit image of a QR code, already scaled to its pixel size with the quiet zone around it:
 * each row is packed into 32-bit words ([rowSize] words a row), and a set bit is a dark pixel.
 */
class QrMatrix(val size: Int) {
    val rowSize: Int = (size + 31) / 32
    val bits: IntArray = IntArray(rowSize * size)

    operator fun get(x: Int, y: Int): Boolean = (bits[y * rowSize + x / 32] ushr (x and 0x1f)) and 1 != 0

    internal fun set(x: Int, y: Int) {
        bits[y * rowSize + x / 32] = bits[y * rowSize + x / 32] or (1 shl (x and 0x1f))
    }
}

/**
 * Encodes [value] (UTF-8, byte mode, error correction level M, version 1 to 10) as a QR code drawn
 * [size] pixels square: the symbol with a 4-module quiet zone, scaled by a whole number and
 * centred, as ZXing's QRCodeWriter draws it. Throws IllegalArgumentException when the text does not
 * fit version 10 (213 bytes).
 */
fun encodeQrMatrix(value: String, size: Int = 640): QrMatrix {
    val modules = QrEncoder.encode(value.toByteArray(Charsets.UTF_8))
    val n = modules.size
    val quiet = n + 8
    val multiple = maxOf(1, size / quiet)
    val output = maxOf(size, quiet)
    val left = (output - n * multiple) / 2
    val matrix = QrMatrix(output)
    for (y in 0 until n) {
        for (x in 0 until n) {
            if (!modules[y][x]) continue
            for (dy in 0 until multiple) {
                for (dx in 0 until multiple) {
                    matrix.set(left + x * multiple + dx, left + y * multiple + dy)
                }
            }
        }
    }
    return matrix
}

/** The QR symbol encoder (ISO/IEC 18004) for byte-mode text at error correction level M. */
private object QrEncoder {
    /** Level M per version 1..10: data codewords of each block and EC codewords per block. */
    private val blocks: Array<IntArray> = arrayOf(
        intArrayOf(16), intArrayOf(28), intArrayOf(44), intArrayOf(32, 32), intArrayOf(43, 43),
        intArrayOf(27, 27, 27, 27), intArrayOf(31, 31, 31, 31), intArrayOf(38, 38, 39, 39),
        intArrayOf(36, 36, 36, 37, 37), intArrayOf(43, 43, 43, 43, 44),
    )
    private val ecPerBlock = intArrayOf(10, 16, 26, 18, 24, 16, 18, 22, 22, 26)
    private val alignment: Array<IntArray> = arrayOf(
        intArrayOf(), intArrayOf(6, 18), intArrayOf(6, 22), intArrayOf(6, 26), intArrayOf(6, 30),
        intArrayOf(6, 34), intArrayOf(6, 22, 38), intArrayOf(6, 24, 42), intArrayOf(6, 26, 46), intArrayOf(6, 28, 50),
    )

    private val exp = IntArray(512)
    private val log = IntArray(256)

    init {
        var x = 1
        for (i in 0 until 255) {
            exp[i] = x
            log[x] = i
            x = x shl 1
            if (x and 0x100 != 0) x = x xor 0x11d
        }
        for (i in 255 until 512) exp[i] = exp[i - 255]
    }

    fun encode(data: ByteArray): Array<BooleanArray> {
        val version = (1..10).firstOrNull { v ->
            val countBits = if (v < 10) 8 else 16
            4 + countBits + data.size * 8 <= blocks[v - 1].sum() * 8
        } ?: throw IllegalArgumentException("text too long for a QR code: ${data.size} bytes")
        val codewords = interleave(dataCodewords(data, version), version)
        val size = 17 + 4 * version
        var best: Array<BooleanArray>? = null
        var bestPenalty = Int.MAX_VALUE
        for (mask in 0 until 8) {
            val modules = Array(size) { BooleanArray(size) }
            val function = Array(size) { BooleanArray(size) }
            drawFunctionPatterns(modules, function, version)
            drawCodewords(modules, function, codewords)
            applyMask(modules, function, mask)
            drawFormat(modules, function, mask)
            val penalty = penalty(modules)
            if (penalty < bestPenalty) {
                bestPenalty = penalty
                best = modules
            }
        }
        return best!!
    }

    private fun dataCodewords(data: ByteArray, version: Int): IntArray {
        val capacity = blocks[version - 1].sum()
        val bits = ArrayList<Boolean>()
        fun put(value: Int, length: Int) {
            for (i in length - 1 downTo 0) bits.add((value ushr i) and 1 != 0)
        }
        put(0b0100, 4)
        put(data.size, if (version < 10) 8 else 16)
        for (b in data) put(b.toInt() and 0xff, 8)
        repeat(minOf(4, capacity * 8 - bits.size)) { bits.add(false) }
        while (bits.size % 8 != 0) bits.add(false)
        val out = IntArray(capacity)
        var i = 0
        while (i * 8 < bits.size) {
            var v = 0
            for (k in 0 until 8) v = (v shl 1) or (if (bits[i * 8 + k]) 1 else 0)
            out[i++] = v
        }
        var pad = 0
        while (i < capacity) out[i++] = if (pad++ % 2 == 0) 0xec else 0x11
        return out
    }

    private fun interleave(data: IntArray, version: Int): IntArray {
        val sizes = blocks[version - 1]
        val ecLength = ecPerBlock[version - 1]
        val generator = generator(ecLength)
        val dataBlocks = ArrayList<IntArray>()
        val ecBlocks = ArrayList<IntArray>()
        var offset = 0
        for (length in sizes) {
            val block = data.copyOfRange(offset, offset + length)
            offset += length
            dataBlocks.add(block)
            ecBlocks.add(remainder(block, generator, ecLength))
        }
        val out = ArrayList<Int>()
        for (i in 0 until sizes.max()) for (block in dataBlocks) if (i < block.size) out.add(block[i])
        for (i in 0 until ecLength) for (block in ecBlocks) out.add(block[i])
        return out.toIntArray()
    }

    private fun multiply(a: Int, b: Int): Int = if (a == 0 || b == 0) 0 else exp[log[a] + log[b]]

    /** The generator polynomial with roots 2^0 .. 2^(degree-1), highest coefficient first. */
    private fun generator(degree: Int): IntArray {
        var poly = intArrayOf(1)
        for (i in 0 until degree) {
            val next = IntArray(poly.size + 1)
            for (j in poly.indices) {
                next[j] = next[j] xor poly[j]
                next[j + 1] = next[j + 1] xor multiply(poly[j], exp[i])
            }
            poly = next
        }
        return poly
    }

    private fun remainder(data: IntArray, generator: IntArray, degree: Int): IntArray {
        val work = IntArray(data.size + degree)
        data.copyInto(work)
        for (i in data.indices) {
            val factor = work[i]
            if (factor == 0) continue
            for (j in generator.indices) work[i + j] = work[i + j] xor multiply(generator[j], factor)
        }
        return work.copyOfRange(data.size, work.size)
    }

    private fun drawFunctionPatterns(m: Array<BooleanArray>, f: Array<BooleanArray>, version: Int) {
        val size = m.size
        fun put(x: Int, y: Int, dark: Boolean) {
            m[y][x] = dark
            f[y][x] = true
        }
        for (i in 0 until size) {
            put(6, i, i % 2 == 0)
            put(i, 6, i % 2 == 0)
        }
        for ((cx, cy) in listOf(3 to 3, size - 4 to 3, 3 to size - 4)) {
            for (dy in -4..4) for (dx in -4..4) {
                val x = cx + dx
                val y = cy + dy
                if (x !in 0 until size || y !in 0 until size) continue
                val d = maxOf(kotlin.math.abs(dx), kotlin.math.abs(dy))
                put(x, y, d != 2 && d != 4)
            }
        }
        val positions = alignment[version - 1]
        for (cy in positions) for (cx in positions) {
            if ((cx == 6 && cy == 6) || (cx == 6 && cy == positions.last()) || (cx == positions.last() && cy == 6)) continue
            for (dy in -2..2) for (dx in -2..2) {
                put(cx + dx, cy + dy, maxOf(kotlin.math.abs(dx), kotlin.math.abs(dy)) != 1)
            }
        }
        // Reserve the format areas (written after masking) and the dark module.
        for (i in 0..8) {
            f[8][i] = true
            f[i][8] = true
        }
        for (i in 0 until 8) {
            f[8][size - 1 - i] = true
            f[size - 1 - i][8] = true
        }
        put(8, size - 8, true)
        if (version >= 7) {
            var rem = version
            repeat(12) { rem = (rem shl 1) xor ((rem ushr 11) * 0x1f25) }
            val bits = (version shl 12) or rem
            for (i in 0 until 18) {
                val dark = (bits ushr i) and 1 != 0
                val a = size - 11 + i % 3
                val b = i / 3
                put(a, b, dark)
                put(b, a, dark)
            }
        }
    }

    private fun drawCodewords(m: Array<BooleanArray>, f: Array<BooleanArray>, codewords: IntArray) {
        val size = m.size
        var bit = 0
        val total = codewords.size * 8
        var right = size - 1
        while (right >= 1) {
            if (right == 6) right = 5
            for (vert in 0 until size) {
                for (j in 0..1) {
                    val x = right - j
                    val upward = ((right + 1) and 2) == 0
                    val y = if (upward) size - 1 - vert else vert
                    if (!f[y][x] && bit < total) {
                        m[y][x] = (codewords[bit ushr 3] ushr (7 - (bit and 7))) and 1 != 0
                        bit++
                    }
                }
            }
            right -= 2
        }
    }

    private fun applyMask(m: Array<BooleanArray>, f: Array<BooleanArray>, mask: Int) {
        for (y in m.indices) for (x in m.indices) {
            if (f[y][x]) continue
            val invert = when (mask) {
                0 -> (x + y) % 2 == 0
                1 -> y % 2 == 0
                2 -> x % 3 == 0
                3 -> (x + y) % 3 == 0
                4 -> (x / 3 + y / 2) % 2 == 0
                5 -> x * y % 2 + x * y % 3 == 0
                6 -> (x * y % 2 + x * y % 3) % 2 == 0
                else -> ((x + y) % 2 + x * y % 3) % 2 == 0
            }
            if (invert) m[y][x] = !m[y][x]
        }
    }

    /** The 15 format bits (level M = 00, then the mask) around the finders. */
    private fun drawFormat(m: Array<BooleanArray>, f: Array<BooleanArray>, mask: Int) {
        val size = m.size
        val data = mask
        var rem = data
        repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
        val bits = ((data shl 10) or rem) xor 0x5412
        fun bit(i: Int) = (bits ushr i) and 1 != 0
        for (i in 0..5) m[i][8] = bit(i)
        m[7][8] = bit(6)
        m[8][8] = bit(7)
        m[8][7] = bit(8)
        for (i in 9 until 15) m[8][14 - i] = bit(i)
        for (i in 0 until 8) m[8][size - 1 - i] = bit(i)
        for (i in 8 until 15) m[size - 15 + i][8] = bit(i)
        m[size - 8][8] = true
    }

    private fun penalty(m: Array<BooleanArray>): Int {
        val size = m.size
        var result = 0
        fun runs(get: (Int, Int) -> Boolean) {
            for (a in 0 until size) {
                var run = 1
                for (b in 1 until size) {
                    if (get(a, b) == get(a, b - 1)) {
                        run++
                    } else {
                        if (run >= 5) result += run - 2
                        run = 1
                    }
                }
                if (run >= 5) result += run - 2
            }
        }
        runs { y, x -> m[y][x] }
        runs { x, y -> m[y][x] }
        for (y in 0 until size - 1) for (x in 0 until size - 1) {
            val c = m[y][x]
            if (c == m[y][x + 1] && c == m[y + 1][x] && c == m[y + 1][x + 1]) result += 3
        }
        val pattern = booleanArrayOf(true, false, true, true, true, false, true)
        for (a in 0 until size) for (b in 0..size - 7) {
            var row = true
            var col = true
            for (k in 0 until 7) {
                if (m[a][b + k] != pattern[k]) row = false
                if (m[b + k][a] != pattern[k]) col = false
            }
            if (row) result += 40
            if (col) result += 40
        }
        val dark = m.sumOf { r -> r.count { it } }
        val percent = dark * 100 / (size * size)
        result += kotlin.math.abs(percent - 50) / 5 * 10
        return result
    }
}
