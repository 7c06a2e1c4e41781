package app.qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A QR code as ZXing's QRCodeWriter draws it (quiet zone included, scaled to its pixel size), with
 * its rows packed into 32-bit words ([rowSize] words a row) as BitMatrix packs them: a set bit is
 * a dark pixel.
 */
class QrMatrix(matrix: BitMatrix) {
    val rowSize: Int = matrix.rowSize
    val bits: IntArray = IntArray(rowSize * matrix.height).also { bits ->
        for (y in 0 until matrix.height) matrix.getRow(y, null).bitArray.copyInto(bits, y * rowSize, 0, rowSize)
    }
}

/** Encodes [value] as a QR code [size] pixels square with ZXing's QRCodeWriter. */
fun encodeQrMatrix(value: String, size: Int = 640): QrMatrix =
    QrMatrix(QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, size, size))
