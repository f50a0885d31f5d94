package app.cardstyle
