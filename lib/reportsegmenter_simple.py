# Reads the narrative from stdin (UTF-8) and prints one factorized item per line. The text is
# split into sentences as FactorizeTextAtomic splits it: at . ? ! ; and :, each piece trimmed.
import sys

text = sys.stdin.read().decode('utf-8')
for delimiter in u'?!;:':
	text = text.replace(delimiter, u'.')
for piece in text.split(u'.'):
	# A line break inside a sentence would otherwise split it into two items.
	item = u' '.join(piece.split())
	if item:
		sys.stdout.write(item.encode('utf-8') + '\n')
