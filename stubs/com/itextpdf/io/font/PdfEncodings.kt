// Stand-in for com.itextpdf.io.font (iText may not be used): the called members only.
package com.itextpdf.io.font

object PdfEncodings {
    const val IDENTITY_H = "Identity-H"
}
