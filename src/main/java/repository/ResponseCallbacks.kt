package repository

import api.EncryptedResponseCallback

// The generation requests all read their reply the same way.
typealias TextToImageResponseCallback = EncryptedResponseCallback
typealias ImageToImageResponseCallback = EncryptedResponseCallback
typealias ImageToTextResponseCallback = EncryptedResponseCallback
typealias InpaintResponseCallback = EncryptedResponseCallback
typealias LineartResponseCallback = EncryptedResponseCallback
